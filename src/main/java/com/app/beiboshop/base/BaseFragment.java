/*
 * Base for the screen fragments. A subclass supplies a layout id, sets up its views in init(), and
 * receives main-thread messages through handleUiMessage.
 */
package com.app.beiboshop.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates getLayoutId(), then calls init() once it is in the activity. */
public abstract class BaseFragment extends Fragment {

    /**
     * A message sent here from any thread is delivered to handleUiMessage on the main thread and
     * counted as handled.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper(), msg -> {
        handleUiMessage(msg);
        return true;
    });

    public abstract void handleUiMessage(Message msg);

    public abstract int getLayoutId();

    public abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point the view from onCreateView exists, so init may look up views and the host
        // activity.
        init();
    }
}
