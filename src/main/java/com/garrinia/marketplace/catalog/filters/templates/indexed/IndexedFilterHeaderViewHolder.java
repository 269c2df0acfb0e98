/*
 * Holds the title view of a header row and shows the row's title, which for header rows is the
 * index of a filter item.
 */
package com.garrinia.marketplace.catalog.filters.templates.indexed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

public class IndexedFilterHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;


    public IndexedFilterHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.indexed_filter_title);
    }

    public void bind(IndexedFilterAdapter.FilterRow item) {
        titleView.setText(item.title);
    }


}
