/*
 * Shows a non-range filter as a row with its title and a one-line summary of the values already
 * chosen for it, and forwards a tap on the row to the selection listener. bindSelections reads the
 * summary from the shared SelectedFilters instance by type id, so the row reflects whatever that
 * store holds at bind time.
 */
package com.garrinia.marketplace.catalog.filters.filterslist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;

import java.util.Iterator;
import java.util.List;

public class CatalogFilterViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView selectionsView;

    public CatalogFilter filter;
    public CatalogFiltersAdapter.OnFilterTypeSelection listener;

    public CatalogFilterViewHolder(View itemView, CatalogFiltersAdapter.OnFilterTypeSelection listener) {
        super(itemView);
        bindViews();
        this.listener = listener;
    }

    public void bind(CatalogFilter filter) {
        this.filter = filter;
        titleView.setText(filter.name);
    }

    /**
     * An empty list hides the summary with INVISIBLE, which keeps its space in the row layout.
     */
    public void bindSelections(int typeId) {
        List<SelectedFilter> selections = SelectedFilters.getInstance()
                .getFiltersByType(typeId);

        if (!CollectionUtils.isEmptyList(selections)) {
            StringBuilder stringBuilder = buildSelectionText(selections);

            if (stringBuilder != null) {
                selectionsView.setVisibility(View.VISIBLE);
                selectionsView.setText(stringBuilder.toString());

            } else {
                selectionsView.setVisibility(View.INVISIBLE);
            }

        } else {
            selectionsView.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindViews() {
        titleView = itemView.findViewById(R.id.filter_title);
        selectionsView = itemView.findViewById(R.id.filter_selections);
        // A tap anywhere on the row goes through notifySelection.
        itemView.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {
        notifySelection();
    }

    /**
     * Writes each selection's name, separated by ", ", and puts "description: " before a name only
     * when its description is non-empty and differs from the last prefix written. For Color Red,
     * Color Blue, Size M the text is "Color: Red, Blue, Size: M". Only consecutive repeats merge,
     * so Color, Size, Color prints the Color prefix twice.
     */
    public final StringBuilder buildSelectionText(List<SelectedFilter> selections) {
        StringBuilder stringBuilder = new StringBuilder();
        String previous = null;

        Iterator<SelectedFilter> iterator = selections.iterator();

        while (iterator.hasNext()) {
            SelectedFilter selectedFilter = iterator.next();

            if (!TextUtils.isEmpty(selectedFilter.description)
                    && (previous == null || !previous.equals(selectedFilter.description))) {
                stringBuilder.append(selectedFilter.description)
                        .append(": ");
                previous = selectedFilter.description;
            }

            stringBuilder.append(selectedFilter.name);

            if (iterator.hasNext()) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder;
    }

    public final void notifySelection() {
        // filter stays null until bind runs and listener may be null; in either case the tap does
        // nothing.
        if (listener != null && filter != null) {
            listener.onFilterSelected(filter);
        }
    }
}
