/*
 * Shows catalog filters as one flat RecyclerView list. Each filter gets a header row, and only the
 * expanded filter (the one whose header stable id equals selectedItemId) is followed by its item
 * rows or category rows. The selection is one map from filter to chosen items. It is handed by
 * reference to category holders, to the hosting fragment through getSelectedItems, and in through
 * setSelectedItems and restoreState. Clicks on items change that map, and clicks on headers either
 * expand a filter in place or pass it to the listener. After filters, selectedItemId or the map
 * change, buildRows must run again and the adapter must be notified so rows and ids stay in step.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterCategory;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SpecialEventFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FilterViewHolder.OnFilterViewClickListener,
        FilterItemViewHolder.OnFilterItemViewClickListener,
        FilterCategoryViewHolder.OnFilterCategoryItemViewClickListener {

    /**
     * Bundle keys used only by saveState and restoreState, made unique by prefixing the canonical
     * class name.
     */
    public static final String saveSelectedItemsKey =
            SpecialEventFiltersAdapter.class.getCanonicalName() + ":SAVE_SELECTED_ITEMS";
    public static final String saveSelectedFilterKey =
            SpecialEventFiltersAdapter.class.getCanonicalName() + ":SAVE_SELECTED_FILTER";
    /**
     * View type codes returned by each row's getViewType and compared in onCreateViewHolder and
     * onBindViewHolder, so the three values must stay distinct.
     */
    public static int filterViewType = 0;
    public static int filterItemViewType = 1;
    public static int categoryViewType = 2;
    public final Operation operation;
    public List<ListRow> rows;
    /**
     * Stable id of the expanded filter header, or NO_ID when every filter is collapsed. buildRows
     * and bindFilter compare it against FilterRow ids.
     */
    public long selectedItemId = RecyclerView.NO_ID;
    public SpecialEventFiltersAdapterListener listener;
    /**
     * Selected items per filter, found through the key's equals/hashCode. Holders and the fragment
     * may hold this same instance, so reset and setSelectedItems replace the reference rather than
     * clearing it.
     */
    public HashMap<CatalogFilter, List<CatalogFilterItem>> selectedItemsByFilter;
    public List<? extends CatalogFilter> filters;

    public SpecialEventFiltersAdapter(final Operation operation, final List<? extends CatalogFilter> filters) {
        super();

        // Ids come from each row's id hash, so rows keep their identity when buildRows inserts or
        // removes child rows.
        setHasStableIds(true);

        this.filters = filters;
        this.operation = operation;
        this.selectedItemsByFilter = new HashMap<>();
        // Must run after filters is assigned, since buildRows reads it. selectedItemId is still
        // NO_ID here, so every filter starts collapsed.
        this.rows = buildRows();
    }

    public static int getFilterViewType() {
        return filterViewType;
    }

    public static int getFilterItemViewType() {
        return filterItemViewType;
    }

    public static int getCategoryViewType() {
        return categoryViewType;
    }

    public final void rebuildRows() {
        rows = buildRows();
        notifyDataSetChanged();
    }

    public final void bindCategory(FilterCategoryViewHolder holder, int position) {
        final CategoryRow row = (CategoryRow) rows.get(position);
        holder.setClickListener(this);
        // The whole map is passed so the category holder can show, and report toggles for, items
        // of every category under this filter.
        holder.bind(operation, row.filter, row.category, selectedItemsByFilter);
    }

    public final void bindFilterItem(FilterItemViewHolder holder, int position) {
        final ItemRow row = (ItemRow) rows.get(position);
        List<CatalogFilterItem> selectedItems = selectedItemsByFilter.get(row.filter);

        holder.setClickListener(this);

        // Ensures the filter has a real list in the map before its entry is swapped out below.
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
            selectedItemsByFilter.put(row.filter, selectedItems);
        }

        // Bypass any already selected item to compute whether this row can be selected
        selectedItemsByFilter.put(row.filter, Arrays.asList(row.item));
        // The intersection covers every filter's current selection, but this filter's entry is
        // replaced by just this item. For example, with A→[x] and B→[z], row y of A is enabled
        // only if y's families overlap z's.
        boolean filterEnabled = !SpecialEventProductFilterFragment.intersectProductFamilies(selectedItemsByFilter).isEmpty();
        // Restores the real list before anything changes it. The fixed-size list from
        // Arrays.asList must not remain in the map.
        selectedItemsByFilter.put(row.filter, selectedItems);

        // A disabled item is also removed from the selection, so a choice that would empty the
        // result cannot stay checked.
        if (!filterEnabled) {
            final int index = selectedItems.indexOf(row.item);

            if (index != -1) {
                selectedItems.remove(index);
            }
        }

        holder.bind(row.filter, row.item, filterEnabled); // bind enabled state
        holder.setSelectedState(CollectionUtils.listContains(selectedItems, row.item)); // bind checked state
    }

    public final void bindFilter(FilterViewHolder holder, int position) {
        final FilterRow row = (FilterRow) rows.get(position);

        holder.setClickListener(this);
        holder.bind(row.filter);

        // The expanded header is drawn unselected in its reset style. Collapsed headers show
        // whether any of their items are chosen.
        if (holder.getItemId() == selectedItemId) {
            holder.setSelectedState(false);
            holder.resetStyle();
        } else {
            holder.setSelectedState(isFilterSelected(row.filter));
            holder.setCollapsedStyle();
        }
    }

    /**
     * Removes the first equal item if present, otherwise appends it, creating the list on the
     * first toggle. It only changes the map; rows are neither rebuilt nor notified.
     */
    public final void toggleItem(CatalogFilter filter, CatalogFilterItem item) {
        List<CatalogFilterItem> selectedItems = this.selectedItemsByFilter.get(filter);

        int index = -1;

        if (selectedItems != null) {
            index = selectedItems.indexOf(item);
        } else {
            selectedItems = new ArrayList<>();
            selectedItemsByFilter.put(filter, selectedItems);
        }

        if (index != -1) {
            selectedItems.remove(index);
        } else {
            selectedItems.add(item);
        }
    }

    /**
     * Drops every selection by using a new map, so references taken earlier from getSelectedItems
     * no longer follow the adapter. The expanded filter stays expanded.
     */
    public void reset() {
        selectedItemsByFilter = new HashMap<>();
        rows = buildRows();
        notifyDataSetChanged();
    }

    //region SaveState and RestoreState
    public void restoreState(final Bundle savedState) {
        //noinspection unchecked
        selectedItemsByFilter = (HashMap<CatalogFilter, List<CatalogFilterItem>>) savedState.getSerializable(saveSelectedItemsKey);
        // Must follow a saveState on the same bundle. The restored id re-expands the same header
        // when buildRows runs next.
        selectedItemId = savedState.getLong(saveSelectedFilterKey);

        rows = buildRows();

        notifyDataSetChanged();
    }

    public void saveState(final Bundle outState) {
        outState.putSerializable(saveSelectedItemsKey, selectedItemsByFilter);
        outState.putLong(saveSelectedFilterKey, selectedItemId);
    }
    //endregion

    public void setSelectedItems(final HashMap<CatalogFilter, List<CatalogFilterItem>> map) {
        // Keeps the caller's map itself, not a copy, so later edits on either side are shared.
        selectedItemsByFilter = map;

        rows = buildRows();
        notifyDataSetChanged();
    }

    public void setListener(final SpecialEventFiltersAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClicked(final FilterItemViewHolder holder) {
        toggleItem(holder.filter, holder.item);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(rows);
    }

    @Override
    public long getItemId(final int position) {
        return rows.get(position).getStableId();
    }

    @Override
    public int getItemViewType(final int position) {
        return rows.get(position).getViewType();
    }

    @Override
    public void onFilterClicked(final FilterViewHolder holder) {
        // NO_POSITION is returned while the holder is not bound to a current adapter position, so
        // the click is ignored.
        final int position = holder.getBindingAdapterPosition();

        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        final CatalogFilter filter = holder.filter;

        // Templates 1 and 3 expand inline, template 2 is handed to the listener, and any other
        // template does nothing.
        switch (filter.getTemplate()) {
            case 1:
            case 3: {
                // For example, tapping a header with id 42 while nothing is open sets 42, and the
                // rebuild inserts its children. Tapping it again sets NO_ID and collapses it.
                final long stableId = getItemId(position);

                if (selectedItemId != stableId) {
                    selectedItemId = getItemId(position);
                } else {
                    selectedItemId = RecyclerView.NO_ID;
                }

                rebuildRows();

                break;
            }

            case 2:
                if (listener != null) {
                    listener.onFilterSelected(filter);
                }

                break;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);

        if (viewType == getFilterViewType()) {
            bindFilter((FilterViewHolder) holder, position);
        } else if (viewType == getFilterItemViewType()) {
            bindFilterItem((FilterItemViewHolder) holder, position);
        } else if (viewType == getCategoryViewType()) {
            bindCategory((FilterCategoryViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;

        // Each view type has its own layout and holder, and an unknown type fails fast instead of
        // returning a holder the bind methods would mis-cast.
        if (viewType == getFilterViewType()) {
            view = inflater.inflate(R.layout.item_specialevent_filter_parent, parent, false);
            return new FilterViewHolder(view);
        } else if (viewType == getFilterItemViewType()) {
            view = inflater.inflate(R.layout.item_specialevent_filter_item, parent, false);
            return new FilterItemViewHolder(view);
        } else if (viewType == getCategoryViewType()) {
            view = inflater.inflate(R.layout.item_specialevent_filter_category, parent, false);
            return new FilterCategoryViewHolder(view);
        } else {
            throw new IllegalStateException("Incorrect ViewType found : " + viewType);
        }
    }

    @Override
    public void onItemCheckedChanged(final FilterCategoryViewHolder.ItemViewHolder itemViewHolder) {
        toggleItem(itemViewHolder.filter, itemViewHolder.item);
    }

    /**
     * Produces one header per filter in list order. Children follow a header only when its id
     * matches selectedItemId. Direct items take precedence, and categories are used only when the
     * filter has no items. A null filter list gives an empty list.
     */
    public final List<ListRow> buildRows() {
        final ArrayList<ListRow> rows = new ArrayList<>();

        if (filters == null) {
            return rows;
        }

        for (final CatalogFilter filter : filters) {
            final ListRow filterRow = new FilterRow(filter);

            rows.add(filterRow);

            if (selectedItemId == filterRow.getStableId()) {
                final CatalogFilterItem[] filterItems = filter.getItems();
                final CatalogFilterCategory[] filterCategories = filter.getItemByCategories();

                if (!CollectionUtils.isEmptyArray(filterItems)) {
                    for (final CatalogFilterItem item : filterItems) {
                        rows.add(new ItemRow(filter, item));
                    }
                } else if (!CollectionUtils.isEmptyArray(filterCategories)) {
                    for (final CatalogFilterCategory category : filterCategories) {
                        rows.add(new CategoryRow(filter, category));
                    }
                }
            }
        }

        return rows;
    }

    public HashMap<CatalogFilter, List<CatalogFilterItem>> getSelectedItems() {
        return selectedItemsByFilter;
    }

    /**
     * True when any of the given items appears in this filter's selected list, matched with
     * equals. A null array or an empty or missing selection gives false.
     */
    public final boolean hasSelectedItem(final CatalogFilter filter, final CatalogFilterItem[] items) {
        if (items == null) {
            return false;
        }

        final List<CatalogFilterItem> selectedItems = selectedItemsByFilter.get(filter);
        if (CollectionUtils.isEmptyList(selectedItems)) {
            return false;
        }

        for (final CatalogFilterItem item : items) {
            if (selectedItems.contains(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Filters with direct items check those. Otherwise each category's items are checked, so a
     * filter with neither is never selected.
     */
    public final boolean isFilterSelected(final CatalogFilter filter) {
        if (filter == null) {
            return false;
        }

        final CatalogFilterItem[] filterItems = filter.getItems();
        CatalogFilterCategory[] filterCategories;

        if (!CollectionUtils.isEmptyArray(filterItems)) {
            return hasSelectedItem(filter, filterItems);
        } else {
            filterCategories = filter.getItemByCategories();

            if (filterCategories != null) {
                for (final CatalogFilterCategory category : filterCategories) {
                    if (hasSelectedItem(filter, category.getItems())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * One entry of the flattened list, supplying the id used by getItemId and the type used to
     * choose a holder.
     */
    public abstract static class ListRow {
        public abstract long getStableId();

        public abstract int getViewType();
    }

    public static class FilterRow extends ListRow {
        public CatalogFilter filter;

        public FilterRow(final CatalogFilter filter) {
            this.filter = filter;
        }

        @Override
        public long getStableId() {
            // Hash of the filter id, or 0 when the filter or its id is missing. This is the value
            // stored in selectedItemId on expansion.
            return filter != null && filter.getId() != null ? filter.getId().hashCode() : 0;
        }

        @Override
        public int getViewType() {
            return SpecialEventFiltersAdapter.getFilterViewType();
        }
    }

    public static class ItemRow extends ListRow {
        public CatalogFilter filter;
        public CatalogFilterItem item;

        public ItemRow(final CatalogFilter filter, final CatalogFilterItem item) {
            this.filter = filter;
            this.item = item;
        }

        @Override
        public long getStableId() {
            // Item rows use their item id's hash, falling back to 0 in the same way as headers.
            return item != null && item.getId() != null ? item.getId().hashCode() : 0;
        }

        @Override
        public int getViewType() {
            return SpecialEventFiltersAdapter.getFilterItemViewType();
        }
    }

    public static class CategoryRow extends ListRow {
        public CatalogFilter filter;
        public CatalogFilterCategory category;

        public CategoryRow(final CatalogFilter filter, final CatalogFilterCategory category) {
            this.filter = filter;
            this.category = category;
        }

        @Override
        public long getStableId() {
            // Category rows use their category id's hash, falling back to 0 in the same way as
            // headers.
            return category != null && category.getId() != null ? category.getId().hashCode() : 0;
        }

        @Override
        public int getViewType() {
            return SpecialEventFiltersAdapter.getCategoryViewType();
        }
    }

    /**
     * Receives template 2 filters, which are opened in a separate list instead of being expanded
     * inline.
     */
    public interface SpecialEventFiltersAdapterListener {
        void onFilterSelected(final CatalogFilter filter);
    }

}
