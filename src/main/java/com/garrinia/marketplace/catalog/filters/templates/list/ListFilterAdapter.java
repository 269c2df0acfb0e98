/*
 * Shows one catalog filter's values as a checkable list and reduces row taps to a single "anything
 * checked" signal for its callback. loadItems copies each value into a ListFilterItem, starting it
 * checked when the SelectedFilters singleton already holds that filter and value pair. View
 * holders flip the item's isExpanded flag in place and report the new state to onSelectionChanged
 * here. The checked state lives only in the items until saveSelection writes the whole list back
 * to SelectedFilters.
 */
package com.garrinia.marketplace.catalog.filters.templates.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Acts as the listener for every row it creates, so all row taps funnel through
 * onSelectionChanged.
 */
public class ListFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListFilterViewHolder.ListFilterListener {

    public List<ListFilterItem> items;
    public ListFilterSelectedCallback callback;

    public ListFilterAdapter(CatalogFilter filter, ListFilterSelectedCallback callback) {
        this.callback = callback;
        loadItems(filter);
        setHasStableIds(true);
    }

    @Override
    public void onSelectionChanged(boolean selected) {
        // A check always reports true. An uncheck reports false only after a scan finds no other
        // checked row, so unchecking one of two checked rows sends nothing.
        if (selected) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListFilterItem item = items.get(position);
        ((ListFilterViewHolder) holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mkt_list_filter, parent, false);
        return new ListFilterViewHolder(itemView, this);
    }

    /**
     * Returns true for an empty list as well; the fragment also calls it once to set its initial
     * button state.
     */
    public boolean noneSelected() {
        for (ListFilterItem item : items) {
            if (item.isExpanded) {
                return false;
            }
        }
        return true;
    }

    public final void loadItems(CatalogFilter filter) {
        // The list is created before the early return, so items is never null after loading, and a
        // null filter or an empty value list yields zero rows.
        items = new ArrayList<>();
        if (filter == null || CollectionUtils.isEmptyList(filter.values)) {
            return;
        }
        for (CatalogFilterItem filterItem : filter.values) {
            // Every row shares the filter's id. The value's isEnabled becomes isVisible, which the
            // row uses to grey itself out and refuse taps.
            items.add(new ListFilterItem(filter.id, filterItem.name, filterItem.isEnabled, filterItem.id, SelectedFilters.getInstance().containsFilter(filter.id, filterItem.id)));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearSelection() {
        // Unchecks every row, redraws the whole list and reports false even if nothing was checked
        // before.
        for (ListFilterItem item : items) {
            item.isExpanded = false;
        }
        notifyDataSetChanged();
        callback.onSelectionChanged(false);
    }

    public void saveSelection() {
        // The whole list, checked and unchecked rows alike, is handed over, not just the checked
        // ones.
        SelectedFilters.getInstance().updateFromItems(items);
    }

    public interface ListFilterSelectedCallback {
        void onSelectionChanged(boolean hasItemsChecked);
    }

    /**
     * Row model that maps the constructor arguments onto the inherited CatalogFilterKey fields;
     * isExpanded holds the checked state.
     */
    public static class ListFilterItem extends CatalogFilterKey {
        public ListFilterItem(int id, String title, boolean isVisible, int valueId, boolean isExpanded) {
            super();
            this.filterId = id;
            this.title = title;
            this.isVisible = isVisible;
            this.valueId = valueId;
            this.isExpanded = isExpanded;
        }
    }
}
