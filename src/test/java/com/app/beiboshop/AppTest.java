/*
 * Robolectric tests that drive the real screens against a local http server. start() sets the
 * "site" property before each activity is built, so GetListUtil rewrites every request to that
 * server. Loads run on background threads and report through main-looper handlers, so each check
 * waits in await, which sleeps and idles the paused main looper in turn.
 */
package com.app.beiboshop;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.beiboshop.activity.JingDianList;
import com.app.beiboshop.activity.MainActivity;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.fragment.FragmentGongLue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** The app under Robolectric, reading the stand-in site, which starts once. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static String root;
    private Activity activity;

    static String root() throws Exception {
        if (root == null) {
            // Port 0 lets the server pick a free port, which it prints as its first line; the
            // shutdown hook stops the process when the test JVM exits.
            Process site = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Site.java", "0").start();
            Runtime.getRuntime().addShutdownHook(new Thread(site::destroy));
            root = "http://127.0.0.1:" + new Scanner(site.getInputStream()).nextLine();
        }
        return root;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about ten seconds. Each round sleeps so background tasks
        // can finish, then runs due main-looper work such as onPostExecute; the final assert fails
        // if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    private void start(String site, Class<? extends Activity> type, Intent intent) {
        // Must come before setup(), because each GetListUtil reads the property when it is built.
        System.setProperty("site", site);
        activity = Robolectric.buildActivity(type, intent).setup().get();
    }

    private View content() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private PullToRefreshRecyclerView list() {
        View list = activity.findViewById(R.id.rvOther);
        // Finds rvOther by id, otherwise takes the content view's first child, which in
        // JingDianList is the list itself.
        return (PullToRefreshRecyclerView) (list != null ? list : content());
    }

    private int count() {
        // Returns -1 while no adapter is attached, so a wait for 0 rows cannot pass before the
        // list exists.
        return list().getAdapter() == null ? -1 : list().getAdapter().getItemCount();
    }

    private String text(int child, int id) {
        // child indexes the visible rows, not adapter positions.
        return ((TextView) list().getChildAt(child).findViewById(id)).getText().toString();
    }

    private Intent started(Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent tap(int child) {
        list().getChildAt(child).performClick();
        return started(WebActivity.class);
    }

    private void assertToastsNetworkError() throws Exception {
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    private void refresh() throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        ((FragmentGongLue) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void gongLuePagesStopAtEmptyPageRefreshesAndOpensEntry() throws Exception {
        start(root(), MainActivity.class, null);
        // The first page holds ten rows, and the state view must be hidden once rows exist.
        await(() -> count() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.state_view).getVisibility());
        // absUrl makes row 1's relative link absolute against the list page.
        Intent intent = tap(1);
        String url = root() + "/gonglue/1.html";
        assertEquals(url, intent.getStringExtra("url"));
        // Nothing answers on port 1, so the next load-more fails, shows the toast and steps the
        // page number back.
        System.setProperty("site", "http://127.0.0.1:1");
        list().scrollBy(0, 100000);
        assertToastsNetworkError();
        System.setProperty("site", root());
        // Moving up first gives the next scroll to the bottom room to travel, so onScrolled
        // reaches the last row again.
        list().scrollBy(0, -200);
        list().scrollBy(0, 100000);
        // The retry fetches page 2 again, which adds one row.
        await(() -> count() == 11);
        list().scrollBy(0, 100000);
        assertEquals("雨花台踏青", text(list().getChildCount() - 1, android.R.id.text1));
        // Page 3 comes back empty, so noMore is set and the following scroll to the bottom starts
        // no load.
        await(() -> !list().isLoading());
        list().scrollBy(0, -200);
        list().scrollBy(0, 100000);
        assertFalse(list().isLoading());
        refresh();
        // Refresh returns to the first page alone, ten rows.
        assertEquals(10, count());
        start(root(), WebActivity.class, intent);
        assertEquals(url, shadowOf((WebView) content()).getLastLoadedUrl());
        // The bar shows, so the row's intent carried isShowToolBar true; WebActivity hides the bar
        // when the extra is absent.
        assertTrue(activity.getActionBar().isShowing());
        start(root(), WebActivity.class, intent.putExtra("isShowToolBar", false));
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void tabsShowYouJiAndDistrictsWhoseListPagesAndOpensEntries() throws Exception {
        start(root(), MainActivity.class, null);
        activity.findViewById(R.id.tab_youji).performClick();
        // text2 holds the adapter's fixed label, which tells which tab's list is shown.
        await(() -> list().getChildCount() > 0 && text(0, android.R.id.text2).equals("游记"));
        activity.findViewById(R.id.tab_jingdian).performClick();
        shadowOf(getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.noScrollGridView1);
        assertEquals(11, grid.getCount());
        TextView cell = (TextView) grid.getAdapter().getView(10, null, grid);
        assertEquals("建邺区景点", cell.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable that FuncitonAdapter sets.
        assertEquals(R.mipmap.eat_11, shadowOf(cell.getCompoundDrawables()[1]).getCreatedFromResId());
        grid.performItemClick(null, 0, 0);
        Intent intent = started(JingDianList.class);
        // The cell's url still holds the SITE root; only GetListUtil swaps it, which is why the
        // list below loads from the local server.
        assertEquals("https://www.nanjingzu.com/xwjd/", intent.getStringExtra("url"));
        start(root(), JingDianList.class, intent);
        assertEquals("玄武区景点", activity.getActionBar().getTitle().toString());
        await(() -> list().getChildCount() > 0);
        assertEquals("景点", text(0, android.R.id.text2));
        intent = tap(0);
        assertEquals(root() + "/xwjd/0.html", intent.getStringExtra("url"));
        // JingDianList always sends true.
        assertTrue(intent.getBooleanExtra("isShowToolBar", false));
        list().scrollBy(0, 100000);
        await(() -> count() == 11);
    }

    @Test
    public void emptyFirstPageShowsEmptyStateAndFailedRequestsToast() throws Exception {
        // Under the /none prefix the category paths have no entries, so the first page is empty
        // and the state view shows the empty text.
        start(root() + "/none", MainActivity.class, null);
        await(() -> count() == 0);
        TextView state = activity.findViewById(R.id.state_view);
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(activity.getString(R.string.empty), state.getText().toString());
        start("http://127.0.0.1:1", MainActivity.class, null);
        assertToastsNetworkError();
        // After a failed first load, the state view shows the same text as for an empty page.
        assertEquals(state.getText(), ((TextView) activity.findViewById(R.id.state_view)).getText());
        refresh();
        ShadowToast.reset();
        // This url does not contain the SITE constant, so the property leaves it unchanged, and
        // the request to port 1 fails.
        start("", JingDianList.class, new Intent().putExtra("url", "http://127.0.0.1:1/"));
        assertToastsNetworkError();
    }
}
