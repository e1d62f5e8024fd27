/*
 * RecyclerView with a load-more trigger driven from onScrolled and gated by three flags. loading
 * is set before the listener is called and only loadMoreComplete clears it, so the caller must
 * call that after every request, whether it succeeds or fails. Once setNoMoreData(true) is called,
 * no further requests are made until it is set false again.
 */
package com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** Asks for more once scrolled to its last row, unless loading or told there is no more. */
public class PullToRefreshRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    private OnRefreshAndLoadMoreListener listener;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean noMore;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /** It has no pull refresh of its own, so it never refreshes. */
    public boolean isRefreshing() {
        return false;
    }

    public void refreshComplete() {
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMoreComplete() {
        loading = false;
        // Redraws everything, since the caller has already changed the adapter's backing list.
        getAdapter().notifyDataSetChanged();
    }

    public void setNoMoreData(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        int count = getAdapter().getItemCount();
        // Casts to LinearLayoutManager. For example, with 10 rows and last visible position 9
        // (equal to count-1), a request starts. With 0 rows nothing ever starts, so the first page
        // must be asked for by the owner.
        if (loadMoreEnabled && !loading && !noMore && count > 0
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == count - 1) {
            loading = true;
            listener.onRecyclerViewLoadMore();
        }
    }
}
