/*
 * Builds a list screen in code, with a PullToRefreshRecyclerView as the whole content view, fed by
 * GetListUtil tasks that report back to a main-looper handler. onCreate asks for the first page
 * itself, and the view asks for each later page when it is scrolled to its last row. pageNow is
 * shared by the request and the handler.
 */
package com.app.beiboshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;

import com.app.beiboshop.R;
import com.app.beiboshop.adapter.ListItemAdapter1;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.ToastUtils;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.execute.GetListUtil;

import java.util.ArrayList;
import java.util.List;

/** The pages of the extra "url", one more on each load-more until an empty one. */
public class JingDianList extends Activity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    private final List<ListItem> listItems = new ArrayList<>();
    private PullToRefreshRecyclerView rvOther;
    private GetListUtil getListUtil;
    private int pageNow = 1;

    /**
     * Message 1001 carries a Result, and any other code counts as a failure. Only an empty page
     * stops paging: a page with one row, such as page 2 after ten rows, still lets page 3 be asked
     * for.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1001) {
            List<ListItem> items = ((Result) msg.obj).getListItems();
            rvOther.setNoMoreData(items.isEmpty());
            listItems.addAll(items);
        } else {
            ToastUtils.showToast(this, R.string.network_error);
            // Undoes the increment in onRecyclerViewLoadMore, so the next scroll retries the same
            // page.
            pageNow--;
        }
        // Runs on both paths so the view clears its loading flag and redraws from listItems;
        // without it no later scroll would ask again.
        rvOther.loadMoreComplete();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        rvOther = new PullToRefreshRecyclerView(this, null);
        rvOther.setLayoutManager(new LinearLayoutManager(this));
        rvOther.setLoadMoreEnabled(true);
        rvOther.setRefreshAndLoadMoreListener(this);
        ListItemAdapter1 adapter = new ListItemAdapter1(this, listItems, rvOther, "景点");
        adapter.setOnItemClickListener((view, position) -> startActivity(new Intent(this, WebActivity.class)
                .putExtra("url", listItems.get(position).getUrl()).putExtra("isShowToolBar", true)));
        rvOther.setAdapter(adapter);
        setContentView(rvOther);
        onRecyclerViewLoadMore();
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // pageNow++ hands over the current page and moves on: the first call fetches page 1 and
        // leaves pageNow at 2.
        getListUtil = new GetListUtil(handler, getIntent().getStringExtra("url"), pageNow++);
        getListUtil.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A cancelled AsyncTask skips onPostExecute, so no message reaches the handler after the
        // screen is gone.
        getListUtil.cancel(true);
    }
}
