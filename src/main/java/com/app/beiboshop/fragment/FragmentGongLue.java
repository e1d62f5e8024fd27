/*
 * Shows a paged list of entries fetched in the background by GetGongLueUtil, with swipe-to-refresh
 * at the top and load-more at the end of the list. Every fetch goes through requestData, which
 * starts a task with the shared pageNow counter and mUiHandler. handleUiMessage receives the
 * outcome and either merges the Result in refreshUI or rolls back the page counter on failure.
 * onRefresh resets pageNow to 1 and onRecyclerViewLoadMore advances it, so pageNow names the page
 * most recently asked for.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.adapter.ListItemAdapter1;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.collectionlibary.base.StateView;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.ToastUtils;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.execute.GetGongLueUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentGongLue extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private ListItemAdapter1 listItemAdapter;
    private GetGongLueUtil getGongLueUtil;
    /**
     * Page most recently requested. It starts at 1, and a failed load-more moves it back by one.
     */
    private int pageNow = 1;
    private SwipeRefreshLayout swl_Refresh;
    private StateView stateView;
    private PullToRefreshRecyclerView rvOther;
    /**
     * Backing list for the adapter and for click lookups by position. A page-1 result replaces its
     * contents and later pages append to it.
     */
    private List<ListItem> listItems = new ArrayList<>();

    @Override
    public void handleUiMessage(Message msg) {
        // 1001 carries a Result in msg.obj. 1002 toasts and ends the wait. Any other code is ignored.
        switch (msg.what) {
            // data loaded
            case 1001:
                refreshUI((Result) msg.obj);
                break;
            // request failed
            case 1002:
                ToastUtils.showToast(getActivity(), R.string.network_error);
                if (rvOther.isLoading()) {
                    // Undoes the increment from onRecyclerViewLoadMore so the next scroll asks for
                    // the same page again. For example, if page 3 fails, pageNow drops back to 2
                    // and the retry requests 3. A failed swipe refresh leaves pageNow at 1.
                    pageNow--;
                    rvOther.loadMoreComplete();
                }
                swl_Refresh.setRefreshing(false);
                // Shows state 2 when nothing has loaded yet, and 0 when earlier items are still
                // shown.
                stateView.showViewByState(listItems.isEmpty() ? 2 : 0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gonglue;
    }

    @Override
    public void init() {
        // Looks the views up in the host activity's view tree, so the layout holding these ids
        // must be attached when init runs.
        rvOther = getActivity().findViewById(R.id.rvOther);
        swl_Refresh = getActivity().findViewById(R.id.swipeRefreshLayout);
        stateView = getActivity().findViewById(R.id.state_view);
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true);
        rvOther.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Pull-to-refresh on the list itself is off, and refreshing comes only from the
        // SwipeRefreshLayout, which is why onRecyclerViewRefresh is empty.
        rvOther.setPullRefreshEnabled(false);
        rvOther.setLoadMoreEnabled(true);
        rvOther.setRefreshAndLoadMoreListener(this);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
        requestData();
    }

    private void refreshUI(Result result) {
        // A null item list in the Result keeps the current items, but the adapter and state
        // handling below still run.
        if (result.getListItems() != null) {
            if (pageNow == 1) {
                listItems.clear();
                listItems.addAll(result.getListItems());
            } else {
                listItems.addAll(result.getListItems());
            }
        }
        // The first result creates the adapter over listItems and picks the state view. Later
        // results only complete the pending load-more or refresh.
        if (listItemAdapter == null) {
            if (listItems.size() == 0) {
                stateView.showViewByState(2);
            } else {
                stateView.showViewByState(0);
            }
            listItemAdapter = new ListItemAdapter1(getActivity(), listItems, rvOther,"攻略");
            rvOther.setAdapter(listItemAdapter);
            listItemAdapter.setOnItemClickListener(this);
        } else if (rvOther.isLoading()) {
            rvOther.loadMoreComplete();
            // A null or empty page during load-more tells the list there is no more data.
            if (result.getListItems() == null || result.getListItems().size() == 0) {
                rvOther.setNoMoreData(true);
            }
        } else if (rvOther.isRefreshing()) {
            rvOther.refreshComplete();
        }
        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);
            // Only the swipe-refresh path calls notifyDataSetChanged here.
            listItemAdapter.notifyDataSetChanged();
        }
    }


    public void requestData() {
        // Creates a new task for each request. The field keeps only the latest one, and that is
        // the task onDestroy cancels.
        getGongLueUtil = new GetGongLueUtil(mUiHandler, pageNow);
        getGongLueUtil.execute();
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        requestData();
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        pageNow++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getGongLueUtil!=null) {
            getGongLueUtil.cancel(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // Uses the clicked position as an index into listItems and opens WebActivity with that
        // item's url and the toolbar shown.
        intent.putExtra("url", listItems.get(position).getUrl());
        intent.putExtra("isShowToolBar",true);
        startActivity(intent);
    }
}
