/*
 * Holds a group header row of a list: the header text view and its parent layout, found by id and
 * left public for the adapter to fill and style.
 */
package com.dornerel.mcommerce.android.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public class GroupViewHolder extends RecyclerView.ViewHolder {

    public TextView headerView;
    public View headerParentView;

    public GroupViewHolder(View view) {
        super(view);
        headerView = (TextView) view.findViewById(R.id.header_name);
        headerParentView = (View) view.findViewById(R.id.header_parent_layout);
    }
}
