/*
 * Drives a RecyclerView that lists the items of one catalog filter, grouped under one-character
 * headers. buildRows flattens the filter's item array into a list of header and item rows, and
 * adds a header whenever an item's first character differs from the previous item's. The selection
 * for this filter lives in selectedItems, which is also the entry for this filter in a map shared
 * across filters; setSelectionMap, restoreState and clearSelection each re-link the two. Clicks
 * toggle membership in that list, and each bind works out an enabled flag by probing
 * intersectProductFamilies with the item as the sole pick for its filter.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SpecialEventFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FilterItemViewHolder.OnFilterItemViewClickListener {
    /**
     * View type for filter item rows; onCreateViewHolder and onBindViewHolder compare against it,
     * and FilterItemRow reports it through getItemType.
     */
    public static int ITEM_VIEW_TYPE = 1;
    public static int SECTION_VIEW_TYPE = 3;
    /**
     * Bundle key for the saved selection, prefixed with the class's canonical name so it stays
     * apart from other keys in the same Bundle.
     */
    public static  final String SAVED_ITEMS_KEY = SpecialEventFilterAdapter.class.getCanonicalName() + ":" + "SAVE_SELECTED_ITEMS";
    public final Operation operation;
    public final CatalogFilter filter;
    /**
     * The filter's items, or null when no filter was given, in which case buildRows yields no
     * rows.
     */
    public final CatalogFilterItem[] items;
    /**
     * Section and item rows in display order; adapter positions index straight into this list.
     */
    public List<ListRow> rows;
    /**
     * Selection per filter, passed whole to intersectProductFamilies during binding; the entry for
     * this adapter's filter is the same list object as selectedItems.
     */
    public HashMap<CatalogFilter, List<CatalogFilterItem>> selectedItemsByFilter;
    public ArrayList<CatalogFilterItem> selectedItems;

    public SpecialEventFilterAdapter(@NonNull Operation operation, @Nullable CatalogFilter filter)
    {
        super();

        // Stable ids come from each row's getItemId, a hash of the section title or of the item
        // id.
        setHasStableIds(true);

        this.operation = operation;
        this.filter = filter;
        this.items = filter != null ? filter.getItems() : null;
        this.selectedItems = new ArrayList<>();
        this.selectedItemsByFilter = new HashMap<>();
        // Built last because buildRows reads items and filter, which must already be set.
        this.rows = buildRows();
    }

    public static int getSectionType() {
        return SECTION_VIEW_TYPE;
    }

    public static int getItemType() {
        return ITEM_VIEW_TYPE;
    }

    public void restoreState(@NonNull Bundle savedInstanceState) {
        // Replaces the selection list outright and points the map entry for this filter at it.
        this.selectedItems = savedInstanceState.getParcelableArrayList(SAVED_ITEMS_KEY);
        this.selectedItemsByFilter.put(filter, this.selectedItems);
        // Rebinding every row applies the restored selection to the visible holders.
        notifyDataSetChanged();
    }

    /**
     * Only this filter's selection is written; the other entries of the shared map are not saved.
     */
    public void saveState(@NonNull Bundle outState) {
        outState.putParcelableArrayList(SAVED_ITEMS_KEY, selectedItems);
    }

    /**
     * A null map is ignored and the current state kept. The entry for this filter must be an
     * ArrayList or the cast throws; a missing entry gives a fresh empty list that is not put into
     * the map here.
     */
    public void setSelectionMap(HashMap<CatalogFilter, List<CatalogFilterItem>> selectionMap) {
        if (selectionMap != null) {
            this.selectedItemsByFilter = selectionMap;
            this.selectedItems = (ArrayList<CatalogFilterItem>) this.selectedItemsByFilter.get(filter);

            if (this.selectedItems == null) {
                this.selectedItems = new ArrayList<>();
            }
        }
    }

    /**
     * Toggles the item: if absent it is appended, if present its first equal occurrence is
     * removed, with equality decided by CatalogFilterItem.equals.
     */
    @Override
    public void onItemClicked(FilterItemViewHolder holder) {
        int indexOf = selectedItems.indexOf(holder.item);
        if (indexOf == -1) {
            selectedItems.add(holder.item);
        } else {
            selectedItems.remove(indexOf);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(rows);
    }

    @Override
    public long getItemId(int position) {
        return rows.get(position).getItemId();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having built the holder class that matches
        // this view type.
        int itemType = getItemViewType(position);

        if (itemType == ITEM_VIEW_TYPE) {
            FilterItemViewHolder filterHolder = (FilterItemViewHolder) holder;
            bindItemViewHolder(filterHolder, position);
        } else if (itemType == SECTION_VIEW_TYPE) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            bindSectionViewHolder(sectionHolder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself; any
        // type other than the two known ones throws.
        if (viewType == ITEM_VIEW_TYPE) {
            View row = inflater.inflate(R.layout.item_specialevent_filter_item, parent, false);
            FilterItemViewHolder viewHolder = new FilterItemViewHolder(row);
            viewHolder.setClickListener(this);
            return viewHolder;
        } else if (viewType == SECTION_VIEW_TYPE) {
            View row = inflater.inflate(R.layout.item_specialevent_filter_section, parent, false);
            return new SectionViewHolder(row);
        } else {
            throw new IllegalStateException("Incorrect ViewType found : " + viewType);
        }
    }

    /**
     * Example: names Apple, Avocado, Banana, Apricot give rows A, Apple, Avocado, B, Banana, A,
     * Apricot, so a letter that comes back after a gap gets a second header. The compare is
     * case-sensitive, so apple and Apple get separate headers. Every name must be non-empty, since
     * its first character is taken.
     */
    @NonNull
    public final List<ListRow> buildRows() {
        ArrayList<ListRow> list = new ArrayList<>();

        if (items == null) {
            return list;
        }

        // No one-character string equals the empty string, so the first item always gets a header.
        String previousSectionName = "";

        for (CatalogFilterItem item : items) {
            FilterItemRow row = new FilterItemRow(filter, item);

            String sectionName = item.getName().substring(0, 1);

            if (!previousSectionName.equals(sectionName)) {
                list.add(new SectionRow(sectionName));
            }
            list.add(row);

            previousSectionName = sectionName;
        }

        return list;
    }

    public ArrayList<CatalogFilterItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The row at this position must be a SectionRow, as the view type guarantees.
     */
    public final void bindSectionViewHolder(@NonNull SectionViewHolder holder, int position) {
        SectionRow row = (SectionRow) rows.get(position);

        holder.bindTitle(row.title);
    }

    public final void bindItemViewHolder(FilterItemViewHolder holder, int position) {
        FilterItemRow row = (FilterItemRow) rows.get(position);

        List<CatalogFilterItem> selectionList = selectedItemsByFilter.get(row.filter);
        holder.setClickListener(this);

        // A missing entry is created first so that the restore after the probe leaves a real list
        // in the map for this filter.
        if (selectionList == null) {
            selectionList = new ArrayList<>();
            selectedItemsByFilter.put(row.filter, selectionList);
        }

        // Probe the result with only this item selected for its filter, then restore the previous selection
        selectedItemsByFilter.put(row.filter, Arrays.asList(row.item));
        // Enabled means intersecting the product families of every filter's selection, with this
        // item as its filter's only pick, still leaves something.
        boolean enabled = !SpecialEventProductFilterFragment.intersectProductFamilies(selectedItemsByFilter)
                .isEmpty();

        // Puts the real selection back; otherwise the map would keep the one-item probe list in
        // its place.
        selectedItemsByFilter.put(row.filter, selectionList);

        // An item that would empty the result is dropped from the selection here, so binding a row
        // can change what is selected.
        if (!enabled) {
            int indexOf = selectionList.indexOf(row.item);
            if (indexOf != -1) {
                selectionList.remove(indexOf);
            }
        }

        holder.bind(filter, row.item, enabled);
        // Selected state comes from this adapter's own list, which is also the map entry for this
        // filter.
        holder.setSelectedState(selectedItems.contains(row.item));
    }

    /**
     * A new list replaces the old one rather than clearing it, so an older list object already
     * handed out keeps its contents; rows are rebuilt and every row rebound.
     */
    public void clearSelection() {
        selectedItems = new ArrayList<>();
        selectedItemsByFilter.put(filter, selectedItems);
        rows = buildRows();
        notifyDataSetChanged();
    }

    /**
     * A row in the flat list: its type picks the holder class and its id feeds the stable ids.
     */
    public abstract static class ListRow
    {
        public abstract int getItemType();

        public abstract long getItemId();
    }

    public static class SectionRow extends ListRow
    {
        public String title;

        public SectionRow(String title) {
            this.title = title;
        }

        @Override
        public int getItemType() {
            return getSectionType();
        }

        @Override
        public long getItemId() {
            // Null title gives id 0.
            return title != null ? title.hashCode() : 0;
        }
    }

    public static class FilterItemRow extends ListRow
    {
        public CatalogFilter filter;
        public CatalogFilterItem item;

        public FilterItemRow(CatalogFilter filter, CatalogFilterItem item) {
            this.filter = filter;
            this.item = item;
        }

        @Override
        public int getItemType() {
            return SpecialEventFilterAdapter.getItemType();
        }

        @Override
        public long getItemId() {
            // Null item or null item id gives id 0.
            String id = item != null ? item.getId() : null;

            return id != null ? id.hashCode() : 0;
        }
    }
}
