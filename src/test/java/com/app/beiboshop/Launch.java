/*
 * Run helper rather than an assertion test: it starts MainActivity, waits for list rows and prints
 * every text in the window.
 */
package com.app.beiboshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.app.beiboshop.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app on the -Dsite site and prints its screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses AppTest.await, so printing waits for drawn rows or the run fails after the wait.
        AppTest.await(() -> ((ViewGroup) activity.findViewById(R.id.rvOther)).getChildCount() > 0);
        System.out.println(shadowOf(activity.getWindow().getDecorView()).innerText());
    }
}
