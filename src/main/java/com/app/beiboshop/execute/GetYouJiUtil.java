/*
 * Loader for the youji category under the SITE root, one page per task.
 */
package com.app.beiboshop.execute;

import android.os.Handler;

public class GetYouJiUtil extends GetListUtil {
    public GetYouJiUtil(Handler handler, int page) {
        super(handler, SITE + "/youji/", page);
    }
}
