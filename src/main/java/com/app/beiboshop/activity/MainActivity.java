/*
 * Hosts three list fragments behind a radio-group tab bar, swapping the one in the container
 * whenever the checked tab changes.
 */
package com.app.beiboshop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.app.beiboshop.R;
import com.app.beiboshop.fragment.FragmentGongLue;
import com.app.beiboshop.fragment.FragmentJingDian;
import com.app.beiboshop.fragment.FragmentYouJi;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, id) -> {
            // Any id other than the jingdian and youji tabs falls through to FragmentGongLue.
            Fragment fragment = id == R.id.tab_jingdian ? new FragmentJingDian() : id == R.id.tab_youji ? new FragmentYouJi() : new FragmentGongLue();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        });
        // Fires the listener above, so the gonglue fragment shows on start; commit() is queued and
        // takes effect once the main looper runs.
        tabs.check(R.id.tab_gonglue);
    }
}
