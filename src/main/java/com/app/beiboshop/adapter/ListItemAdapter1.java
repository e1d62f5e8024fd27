/*
 * Shows ListItem rows in the platform's two-line list layout, with the item's title on top and one
 * fixed label on every row below it. Taps go through the base adapter, which maps the row to its
 * position.
 */
package com.app.beiboshop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.domain.ListItem;

import java.util.List;

public class ListItemAdapter1 extends BaseRecyclerViewAdapter<ListItem> {
    /**
     * The same text goes into every row's second line, such as the one JingDianList passes.
     */
    private final String type;

    public ListItemAdapter1(Context context, List<ListItem> list, RecyclerView recyclerView, String type) {
        super(context, list, recyclerView);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params; the RecyclerView adds it later.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        // BaseRecyclerViewAdapter.onClick turns this click into a position for the item-click
        // listener.
        view.setOnClickListener(this);
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract and no extra
        // fields are kept.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(type);
    }
}
