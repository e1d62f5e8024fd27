/*
 * Turns FunctionItem entries into grid cells: each cell is a centred TextView with the item's icon
 * above its title.
 */
package com.app.beiboshop.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.beiboshop.domain.FunctionItem;

import java.util.List;

public class FuncitonAdapter extends ArrayAdapter<FunctionItem> {

    public FuncitonAdapter(Context context, List<FunctionItem> list) {
        // Resource 0 is enough because getView never inflates a layout.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast because every cell this adapter hands out is a TextView made
        // here.
        TextView view = convertView == null ? new TextView(getContext()) : (TextView) convertView;
        view.setGravity(Gravity.CENTER);
        view.setText(getItem(position).getTitle());
        // The second argument is the top drawable; 0 leaves the other sides empty.
        view.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).getRes(), 0, 0);
        return view;
    }
}
