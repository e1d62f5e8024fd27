/*
 * Status TextView whose visibility and text follow a small integer state.
 */
package com.app.beiboshop.collectionlibary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.app.beiboshop.R;

/** State 0 hides the view, 1 shows the loading text, 2 the empty-list text. */
public class StateView extends TextView {
    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showViewByState(int state) {
        setVisibility(state == 0 ? GONE : VISIBLE);
        // Any state other than 1 gets the empty text; in state 0 the text is set too, but the view
        // is gone.
        setText(state == 1 ? R.string.loading : R.string.empty);
    }
}
