/*
 * Keeps the rows of one indexed catalog filter for a RecyclerView: a header row per index,
 * followed by that index's value rows, built once from the filter and the current SelectedFilters.
 * Two lists share the same FilterRow objects. allItems holds every row, and displayedItems holds
 * the rows that match the search query, so a selection toggled by a view holder on a shown row is
 * also seen in allItems. Checks and unchecks arrive through onFilterChecked and go up through the
 * callback, and applySelection finally hands all rows to SelectedFilters.
 */
package com.garrinia.marketplace.catalog.filters.templates.indexed;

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
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public class IndexedFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IndexedFilterViewHolder.IndexedFilterListener {

    /**
     * Told whether at least one value is selected, from onFilterChecked and from clearSelection.
     */
    public final IndexedFilterSelectedCallback callback;
    /**
     * The rows currently bound; filter removes rows from this list in place.
     */
    public ArrayList<FilterRow> displayedItems;
    /**
     * Every row that was built, never filtered, so resetAndFilter and applySelection can restore
     * from it.
     */
    public ArrayList<FilterRow> allItems;

    public IndexedFilterAdapter(CatalogFilter filter, IndexedFilterSelectedCallback callback) {
        this.callback = callback;
        buildItems(filter);
        // Stable ids can only be turned on before an observer is registered, which holds here
        // because the adapter is not yet set on a list.
        setHasStableIds(true);
    }

    /**
     * A check always enables results, but an uncheck disables them only when no row, shown or
     * hidden by a query, is still checked.
     */
    @Override
    public void onFilterChecked(boolean selected) {
        if (selected) {
            callback.onSelectionChanged(true);
        } else if (hasNoneSelected()) {
            callback.onSelectionChanged(false);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(displayedItems);
    }

    @Override
    public long getItemId(int position) {
        // The id is whatever hashCode the row returns, so it does not depend on the row's position
        // in the filtered list.
        return displayedItems.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return displayedItems.get(position).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterRow item = displayedItems.get(position);
        // The casts match the holder types that onCreateViewHolder chose for the same view type.
        switch (item.viewType) {
            case FilterRow.TYPE_HEADER:
                ((IndexedFilterHeaderViewHolder) holder).bind(item);
                break;
            case FilterRow.TYPE_FILTER_VALUE:
                ((IndexedFilterViewHolder) holder).bind(item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FilterRow.TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.item_mkt_indexed_filter_header, parent, false);
            return new IndexedFilterHeaderViewHolder(headerView);
        } else {
            View filterView = inflater.inflate(R.layout.item_mkt_subuniverse_filter, parent, false);
            return new IndexedFilterViewHolder(filterView, this);
        }
    }

    /**
     * isExpanded holds the selected state; all rows are checked, so selections hidden by a query
     * are counted too.
     */
    public boolean hasNoneSelected() {
        for (FilterRow row : allItems) {
            if (row.isExpanded) return false;
        }
        return true;
    }

    public final void buildItems(CatalogFilter filter) {
        displayedItems = new ArrayList<>();
        allItems = new ArrayList<>();
        // Example: item A with values Apple and Avocado and item B with Banana give [A, Apple,
        // Avocado, B, Banana], each header titled by its item's index.
        for (CatalogFilterItem filterItem : filter.values) {
            displayedItems.add(new FilterRow(filter.id, FilterRow.TYPE_HEADER, filterItem.index));
            for (CatalogFilterValue filterValue : filterItem.values) {
                // Each value row starts selected when SelectedFilters already holds this filter id
                // and value id, and starts enabled as the value says.
                displayedItems.add(new FilterRow(filter.id, FilterRow.TYPE_FILTER_VALUE,
                        filterValue.name, filterValue.isEnabled, filterValue.id,
                        SelectedFilters.getInstance().containsFilter(filter.id, filterValue.id)));
            }
        }
        // A new list of the same row objects, not copies, so both lists share selection state.
        allItems = new ArrayList<>(displayedItems);
    }

    public void filter(CharSequence query) {
        // An empty list returns early without notifying.
        if (CollectionUtils.isEmptyList(displayedItems)) return;

        // This only narrows the current displayedItems, so a query that could match more rows must
        // go through resetAndFilter.
        Iterator<FilterRow> listIterator = displayedItems.iterator();
        while (listIterator.hasNext()) {
            FilterRow item = listIterator.next();
            // The match is a case-insensitive substring test in Locale.ROOT. An empty query
            // matches every title, so nothing is removed, and headers are kept here and pruned
            // afterwards.
            if (item.viewType == FilterRow.TYPE_FILTER_VALUE &&
                    !item.title.toLowerCase(Locale.ROOT)
                            .contains(query.toString().toLowerCase(Locale.ROOT))) {
                listIterator.remove();
            }
        }
        // Example: the query "ban" on the list above removes Apple and Avocado, which leaves
        // header A directly before header B, so A is dropped and [B, Banana] remains.
        removeEmptyHeaders(displayedItems);
        notifyDataSetChanged();
    }

    public void resetAndFilter(CharSequence query) {
        // Starts again from every row, so rows removed by an earlier, narrower query can reappear.
        displayedItems = new ArrayList<>(allItems);
        filter(query);
    }

    /**
     * Clears all rows, including rows hidden by a query.
     */
    public void clearSelection() {
        Iterator<FilterRow> listIterator = allItems.iterator();
        while (listIterator.hasNext()) {
            listIterator.next().isExpanded = false;
        }
        notifyDataSetChanged();
        callback.onSelectionChanged(false);
    }

    // Drops headers that are followed by another header or by nothing
    public final void removeEmptyHeaders(ArrayList<FilterRow> items) {
        ListIterator<FilterRow> listIterator = items.listIterator();
        List<FilterRow> emptyHeaders = new ArrayList<>();
        while (listIterator.hasNext()) {
            FilterRow item = listIterator.next();
            if (item.viewType == FilterRow.TYPE_HEADER) {

                if (!listIterator.hasNext()) {
                    emptyHeaders.add(item);
                    continue;
                }
                if (listIterator.hasNext()) {
                    // Reading the next row advances the cursor; if that row is a header,
                    // previous() steps back so it is examined itself on the next pass. Example:
                    // [H1, V, H2, H3] collects H2, which is followed by H3, and H3, which is last,
                    // leaving [H1, V].
                    FilterRow nextItem = listIterator.next();
                    if (nextItem.viewType == FilterRow.TYPE_HEADER) {
                        emptyHeaders.add(item);
                        listIterator.previous();
                    }
                }
            }
        }
        // Removal waits until iteration ends so the iterator is not invalidated.
        items.removeAll(emptyHeaders);
    }

    public static class FilterRow extends CatalogFilterKey {

        /**
         * These are the values returned by getItemViewType and switched on when holders are
         * created and bound.
         */
        static final int TYPE_HEADER = 0;
        static final int TYPE_FILTER_VALUE = 1;

        public final int viewType;

        /**
         * Creates a Filter Row, for Filter header
         * @param filterId the filter id
         * @param viewType the view type
         * @param title the title
         */
        public FilterRow(int filterId, int viewType, String title) {
            // Header rows set only id, type and title; enabled state, value id and selection stay
            // as CatalogFilterKey holds them.
            this.filterId = filterId;
            this.viewType = viewType;
            this.title = title;
        }

        /**
         * Creates a Filter Row, for Filter value
         * @param filterId the filter id
         * @param viewType the view type
         * @param title the title
         * @param enabled if is enabled or not
         * @param valueId the value id
         * @param selected if is selected or not
         */
        public FilterRow(int filterId, int viewType, String title, boolean enabled, int valueId, boolean selected) {
            this(filterId, viewType, title);
            // isVisible carries whether the value is enabled and isExpanded whether it is
            // selected, and the view holder and hasNoneSelected read them that way.
            isVisible = enabled;
            this.valueId = valueId;
            isExpanded = selected;
        }
    }

    /**
     * Callback to tell the parent to update his UI
     */
    public interface IndexedFilterSelectedCallback {
        void onSelectionChanged(boolean selected);
    }

    public void applySelection() {
        // Restores the full list so that rows hidden by the query are included, then passes all of
        // them to SelectedFilters; the adapter is not notified of this reset.
        displayedItems = new ArrayList<>(allItems);
        SelectedFilters.getInstance().updateFromItems(displayedItems);
    }
}
