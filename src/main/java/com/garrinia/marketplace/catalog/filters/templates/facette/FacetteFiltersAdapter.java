package com.garrinia.marketplace.catalog.filters.templates.facette;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFilterKey;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterItem;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterValue;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>FacetteFiltersAdapter</b>
 *
 * Adapter for facette filters, showing headers and their values.<br/>
 */
public class FacetteFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FacetteValueViewHolder.FacetteFilterListener {
    /**
     * A flat list where each header (viewType 0) is followed by its values (viewType 1).
     */
    public List<FacetteFilterEntry> items;

    public FacetteFilterSelectedCallback callback;

    public FacetteFiltersAdapter(@NonNull CatalogFilter catalogFilter, FacetteFilterSelectedCallback callback) {
        this.callback = callback;
        buildItems(catalogFilter);
        // Stable ids come from the entries' hashCode in getItemId.
        setHasStableIds(true);
    }

    /**
     * @see FacetteValueViewHolder.FacetteFilterListener#onSelectionChanged(boolean)
     */
    @Override
    public void onSelectionChanged(boolean isSelected) {
        // A selection always means at least one is selected, while a deselection needs a scan over
        // all entries.
        if (isSelected) {
            callback.onSelectionChanged(true);
        } else if (noneSelected()) {
            callback.onSelectionChanged(false);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entry's hashCode rather than its position.
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FacetteFilterEntry item = items.get(position);
        // Entries with a viewType other than 0 or 1 are left unbound.
        if (item.viewType == 0) {
            ((FacetteTitleViewHolder) viewHolder).bindTitle(item.title);
        } else if (item.viewType == 1){
            ((FacetteValueViewHolder) viewHolder).bind(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Any type other than 0 gets a value holder, so header entries must use exactly 0.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_mkt_facette_filter_header, viewGroup, false);
            return new FacetteTitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_mkt_facette_filter_value, viewGroup, false);
            return new FacetteValueViewHolder(view, this);
        }
    }

    /**
     * @return <code>true</code> if no values are currently selected. <code>false</code> otherwise.
     */
    public boolean noneSelected() {
        // Headers are included in the scan, so a header whose own id is globally selected counts
        // as a selection.
        for (FacetteFilterEntry item : items) {
            if (item.isExpanded) {
                return false;
            }
        }
        return true;
    }

    /**
     * Create the list of items to be displayed.
     *
     * @param catalogFilter The filter holding values to display
     */
    public final void buildItems(@NonNull CatalogFilter catalogFilter) {
        items = new ArrayList<>();
        // Example: two items with three and two values give 2 + 3 + 2 = 7 entries, each header
        // coming before its values.
        for (CatalogFilterItem filterItem : catalogFilter.values) {
            // Headers take the item's id as valueId, and their selected state is looked up in
            // SelectedFilters the same way as for values.
            items.add(new FacetteFilterEntry(
                    catalogFilter.id,
                    filterItem.name,
                    0,
                    filterItem.isEnabled,
                    filterItem.id,
                    SelectedFilters.getInstance().containsFilter(catalogFilter.id, filterItem.id)
            ));
            for (CatalogFilterValue filterValue : filterItem.values) {
                items.add(new FacetteFilterEntry(
                        catalogFilter.id,
                        filterValue.name,
                        1,
                        filterValue.isEnabled,
                        filterValue.id,
                        SelectedFilters.getInstance().containsFilter(catalogFilter.id, filterValue.id)
                ));
            }
        }
    }

    /**
     * Clear the current selected values, if any.<br/>
     * Notifies the change.
     */
    public void clearSelection() {
        // Headers are reset too, and only the local state changes until applySelection.
        for (FacetteFilterEntry item : items) {
            item.isExpanded = false;
        }
        notifyDataSetChanged();
        callback.onSelectionChanged(false);
    }

    /**
     * Update the global selected values with values from items list.
     */
    public void applySelection() {
        // Headers are passed along with values, so their isExpanded state is written too.
        SelectedFilters.getInstance().updateFromItems(items);
    }

    /**
     * <b>FacetteFilterEntry</b>
     *
     * Wrapper class for facette filter headers and values.
     */
    public static class FacetteFilterEntry extends CatalogFilterKey {
        /**
         * 0 marks a header and 1 a value; the adapter and the span lookup both depend on these two
         * numbers.
         */
        public int viewType;

        /**
         * @param filterId   Key of the parent filter
         * @param title      Value to display
         * @param viewType   0 for a header, 1 for a value
         * @param isVisible  Visibility for the item. Value is disabled if false.
         * @param valueId    Key of the value
         * @param isExpanded State of the item. Value is selected if true.
         */
        public FacetteFilterEntry(int filterId, @NonNull String title, int viewType, boolean isVisible, int valueId, boolean isExpanded) {
            this.filterId = filterId;
            this.title = title;
            this.viewType = viewType;
            this.isVisible = isVisible;
            this.valueId = valueId;
            this.isExpanded = isExpanded;
        }
    }

    /**
     * Callback to notify containing fragment if at least one value is selected in the adapter.
     */
    public interface FacetteFilterSelectedCallback {
        void onSelectionChanged(boolean isAtLeastOne);
    }
}
