package com.garrinia.marketplace.catalog.filters.templates.color;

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

import java.util.ArrayList;
import java.util.List;

/**
 * <b>ColorFilterAdapter</b>
 *
 * Adapter for filters of the type COLOR.<br/>
 */
public class ColorFilterAdapter extends RecyclerView.Adapter<ColorFilterViewHolder> implements ColorFilterViewHolder.ColorFilterListener {
    /**
     * One entry per filter value, in the order of catalogFilter.values; isExpanded holds the
     * selected state of each value.
     */
    public List<ColorFilterEntry> items;

    public ColorFilterSelectedCallback callback;

    public ColorFilterAdapter(@NonNull CatalogFilter catalogFilter, ColorFilterSelectedCallback callback) {
        this.callback = callback;
        buildItems(catalogFilter);
        // Ids are the positions, which stay stable because the list is only rebuilt in the
        // constructor.
        setHasStableIds(true);
    }

    /**
     * @see ColorFilterViewHolder.ColorFilterListener#onSelectionChanged(boolean)
     */
    @Override
    public void onSelectionChanged(boolean isSelected) {
        // A selection always means at least one value is selected, but a deselection needs a full
        // scan, since other values may still be selected.
        if (isSelected) {
            callback.onSelectionChanged(true);
        } else if (noneSelected()) {
            callback.onSelectionChanged(false);
        }
    }

    @Override
    public int getItemCount() {
        // CollectionUtils.sizeOf is used so the count comes from a helper rather than from
        // items.size() directly.
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ColorFilterViewHolder viewHolder, int position) {
        // Positions map one-to-one onto items, so position must be below getItemCount().
        ColorFilterEntry item = items.get(position);
        viewHolder.bind(item);
    }

    @Override
    public ColorFilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mkt_color_filter, viewGroup, false);
        return new ColorFilterViewHolder(view, this);
    }

    /**
     * @return <code>true</code> if no values are currently selected. <code>false</code> otherwise.
     */
    public boolean noneSelected() {
        // Returns true on an empty list, so a filter with no values reports nothing selected.
        for (ColorFilterEntry item : items) {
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
        // Each value starts selected if the global SelectedFilters already holds the pair (filter
        // id, value id), so reopening the screen restores the previous choices.
        items = new ArrayList<>();
        for (CatalogFilterItem filterItem : catalogFilter.values) {
            items.add(new ColorFilterEntry(
                    catalogFilter.id,
                    filterItem.name,
                    filterItem.isEnabled,
                    filterItem.id,
                    SelectedFilters.getInstance().containsFilter(catalogFilter.id, filterItem.id),
                    filterItem.colorUrl
            ));
        }
    }

    /**
     * Clear the current selected values, if any.<br/>
     * Notifies the change.
     */
    public void clearSelection() {
        // Only the local entries are cleared, and the global selection is unchanged until
        // applySelection runs.
        for (ColorFilterEntry item : items) {
            item.isExpanded = false;
        }
        notifyDataSetChanged();
        // The fragment is told directly, because clearing does not go through the view holders'
        // toggle path.
        callback.onSelectionChanged(false);
    }

    /**
     * Update the global selected values with values from items list.
     */
    public void applySelection() {
        // Copies the local isExpanded states into the global SelectedFilters; until then every
        // toggle stays local to this adapter.
        SelectedFilters.getInstance().updateFromItems(items);
    }

    /**
     * <b>ColorFilterEntry</b>
     *
     * Wrapper class for color filter values.
     */
    public static class ColorFilterEntry extends CatalogFilterKey {
        public String colorUrl;

        /**
         * The isVisible argument comes from the value's isEnabled flag, and isExpanded from
         * whether it is already globally selected.
         */
        public ColorFilterEntry(int filterId, @NonNull String title, boolean isVisible, int valueId, boolean isExpanded, String colorUrl) {
            this.filterId = filterId;
            this.title = title;
            this.isVisible = isVisible;
            this.valueId = valueId;
            this.isExpanded = isExpanded;
            this.colorUrl = colorUrl;
        }
    }

    /**
     * Callback to notify containing fragment if at least one value is selected in the adapter.
     */
    public interface ColorFilterSelectedCallback {
        void onSelectionChanged(boolean isAtLeastOne);
    }
}
