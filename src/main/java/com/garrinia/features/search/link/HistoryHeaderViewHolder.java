/*
 * Adds a delete-all button to the header row. The adapter attaches its clear-history click
 * listener once, when the holder is created; bind is inherited unchanged.
 */
package com.garrinia.features.search.link;

import android.view.View;

import com.garrinia.features.search.R;

public class HistoryHeaderViewHolder extends HeaderViewHolder {

    public View deleteAllButton;

    public HistoryHeaderViewHolder(View rowView) {
        super(rowView);
        deleteAllButton = rowView.findViewById(R.id.delete_all);
    }

    public void setDeleteAllListener(View.OnClickListener listener) {
        deleteAllButton.setOnClickListener(listener);
    }
}
