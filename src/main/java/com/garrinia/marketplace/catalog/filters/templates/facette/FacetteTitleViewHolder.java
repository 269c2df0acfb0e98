/*
 * Holds the header row of a facette list and sets its title text. FacetteFiltersAdapter creates it
 * for entries of view type 0 and calls bindTitle on each bind.
 */
package com.garrinia.marketplace.catalog.filters.templates.facette;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

/**
 * <b>FacetteTitleViewHolder</b>
 *
 * ViewHolder for titles of {@link FacetteFiltersAdapter}
 */
public class FacetteTitleViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;

    public FacetteTitleViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.size_filter_title);
    }

    public void bindTitle(String title) {
        this.titleView.setText(title);
    }
}
