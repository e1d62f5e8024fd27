/*
 * Base adapter over a list the caller owns. The count is that list's live size, so callers add
 * items to it and then notify. Subclasses bind the rows.
 */
package com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/** Rows given this as click listener report a tap with their position in the list. */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Context context;
    protected final List<T> list;
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> list, RecyclerView recyclerView) {
        this.context = context;
        // Kept by reference, so the rows JingDianList appends to its own list are the ones counted
        // here.
        this.list = list;
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // getChildAdapterPosition gives NO_POSITION (-1) for a view that is no longer a child. A
        // listener must be set before any registered row is tapped.
        onItemClickListener.onItemClick(view, recyclerView.getChildAdapterPosition(view));
    }
}
