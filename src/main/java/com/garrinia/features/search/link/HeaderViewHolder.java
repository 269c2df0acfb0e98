/*
 * Holds a section header row for the search link list: the constructor looks up the title text
 * view once, and bind copies the item's text into it.
 */
package com.garrinia.features.search.link;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.search.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HeaderViewHolder(View rowView) {
        super(rowView);
        titleView = rowView.findViewById(R.id.txt_header);
    }

    public void bind(SearchLinkAdapter.SearchLinkItem item) {
        titleView.setText(item.text);
    }
}
