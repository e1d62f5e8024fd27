/*
 * Loader for the gonglue category under the SITE root, one page per task.
 */
package com.app.beiboshop.execute;

import android.os.Handler;

public class GetGongLueUtil extends GetListUtil {
    public GetGongLueUtil(Handler handler, int page) {
        super(handler, SITE + "/gonglue/", page);
    }
}
