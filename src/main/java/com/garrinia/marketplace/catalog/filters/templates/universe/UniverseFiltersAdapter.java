/*
 * Builds a two-level list for a universe filter. Each top-level value becomes a universe row (view
 * type 0), followed right away by rows for its named child values (view type 1), and every row
 * starts checked if SelectedFilters holds it. Taps from both holder kinds come back here, where a
 * universe and its own children are never left checked together. Checking a universe unchecks its
 * children, and checking the last unchecked child of a universe checks the universe and unchecks
 * the children. After each change the callback learns whether anything is checked; saveSelection
 * writes every row to SelectedFilters.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFilterKey;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterItem;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilterValue;

import java.util.ArrayList;
import java.util.List;

public class UniverseFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UniverseFilterListener {

    //region Properties

    public List<UniverseFilterItem> items;
    public UniverseFilterSelectedCallback callback;

    //endregion

    //region Constructor

    public UniverseFiltersAdapter(CatalogFilter filter, UniverseFilterSelectedCallback callback) {
        this.callback = callback;
        buildItems(filter);
        setHasStableIds(true);
    }

    //endregion

    //region Adapter

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        UniverseFilterItem item = items.get(position);
        return item.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView;
        // View type 0 gets the universe layout; any other type gets the value-row layout.
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.item_mkt_universe_filter, parent, false);
            return new UniverseFilterViewHolder(itemView, this);
        } else {
            itemView = inflater.inflate(R.layout.item_mkt_subuniverse_filter, parent, false);
            return new SubUniverseFilterViewHolder(itemView, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UniverseFilterItem item = items.get(position);
        int type = item.viewType;
        // Only types 0 and 1 are bound, the only two that buildItems produces.
        if (type == 0) {
            UniverseFilterViewHolder universeFilterViewHolder = (UniverseFilterViewHolder) holder;
            universeFilterViewHolder.bind(item);
        } else if (type == 1) {
            SubUniverseFilterViewHolder subuniverseFilterViewHolder = (SubUniverseFilterViewHolder) holder;
            subuniverseFilterViewHolder.bind(item);
        }
    }

    //endregion

    //region Callback from UniverseFilterViewHolder, SubUniverseFilterViewHolder

    @Override
    public void onUniverseItemToggled(UniverseFilterItem item) {
        // A universe that is now checked clears its children and reports true. An unchecked one
        // reports false only if no row at all is still checked.
        if (item.isExpanded) {
            deselectValuesOf(item);
            callback.onSelectionChanged(true);
        } else if (noneSelected()) {
            callback.onSelectionChanged(false);
        }
    }

    @Override
    public void onSubitemToggled(UniverseFilterItem item) {
        // Example: universe 10 has values 11 and 12, and 11 is already checked. Tapping 12 finds
        // both siblings checked, so universe 10 is checked and 11 and 12 are unchecked. If 12 is
        // tapped while 11 is unchecked, the parent 10 is unchecked instead.
        if (item.isExpanded) {
            // if all the values under this category are selected, the whole category is selected
            if (allValuesSelectedFor(item)) {
                selectParent(item);
            }
            // if not, only the values are selected
            else {
                deselectValuesOfAll(item);
            }
            callback.onSelectionChanged(true);
        } else if (noneSelected()) {
            callback.onSelectionChanged(false);
        }
    }

    //endregion

    //region Build items
    public final void buildItems(CatalogFilter filter) {
        items = new ArrayList<>();
        // Rows are added in tree order, so each universe row sits directly above its own value
        // rows.
        for (CatalogFilterItem child : filter.values) {
            items.add(new UniverseFilterItem(filter.id, child.name, 0, child.isEnabled, child.id, SelectedFilters.getInstance().containsFilter(filter.id, child.id)));

            for (CatalogFilterValue subValue : child.values) {
                // Null or unnamed values get no row, so they can never block the "all values
                // checked" test.
                if (isHiddenValue(subValue)) continue;

                // A value row stores its universe's id as parentId and its universe's name as
                // subtitle.
                items.add(new UniverseFilterItem(filter.id, subValue.name, 1, subValue.isEnabled, subValue.id, child.id, child.name, SelectedFilters.getInstance().containsFilter(filter.id, subValue.id)));
            }
        }
    }

    public boolean isHiddenValue(CatalogFilterValue value) {
        return value == null || StringUtils.isNullOrEmpty(value.name);
    }

    //endregion

    //region Select/Deselect items

    public final void deselectValuesOf(UniverseFilterItem universe) {
        // Unchecks every checked row whose parentId is the universe's valueId. The whole list is
        // redrawn only if at least one row changed.
        boolean isDirty = false;
        for (UniverseFilterItem item : items) {
            if (item.parentId == universe.valueId && item.isExpanded) {
                item.isExpanded = false;
                isDirty = true;
            }
        }

        if (isDirty) {
            notifyDataSetChanged();
        }
    }

    public final void selectParent(UniverseFilterItem universe) {
        // Checks the first row whose valueId equals the value's parentId, then unchecks that row's
        // children through deselectValuesOf.
        for (UniverseFilterItem item : items) {
            if (universe.parentId == item.valueId) {
                item.isExpanded = true;
                deselectValuesOf(item);
                break;
            }
        }
    }

    // deselects the parent universe of the given value
    public final void deselectValuesOfAll(UniverseFilterItem sourceItem) {
        boolean isDirty = false;
        // Goes through every row instead of stopping at the first match. Each checked row whose
        // valueId equals the value's parentId is unchecked, and the list is redrawn only if
        // something changed.
        for (UniverseFilterItem item : items) {
            if (sourceItem.parentId == item.valueId && item.isExpanded) {
                item.isExpanded = false;
                isDirty = true;
            }
        }
        if (isDirty) {
            notifyDataSetChanged();
        }
    }

    public final boolean allValuesSelectedFor(UniverseFilterItem sourceItem) {
        boolean result = true;
        // Siblings are the rows that share the source's parentId; the tapped row itself counts and
        // is already checked. The result stays true unless one sibling is unchecked, for example
        // false with values 11 checked and 12 unchecked.
        for (UniverseFilterItem item : items) {
            if (sourceItem.parentId == item.parentId && !item.isExpanded) {
                result = false;
                break;
            }
        }

        return result;
    }

    //endregion

    //region Apply/clear selection

    public boolean noneSelected() {
        // True for an empty list too; it is also read once by the view object to set the initial
        // button state.
        for (UniverseFilterItem item : items) {
            if (item.isExpanded) {
                return false;
            }
        }
        return true;
    }

    public void clearSelection() {
        // Unchecks every row, redraws everything and reports false without checking what was set
        // before.
        for (UniverseFilterItem item : items) {
            item.isExpanded = false;
        }
        notifyDataSetChanged();
        callback.onSelectionChanged(false);
    }

    public void saveSelection() {
        // All rows, universes and values, checked or not, are passed on.
        SelectedFilters.getInstance().updateFromItems(items);
    }

    //endregion

    //region Item

    public static class UniverseFilterItem extends CatalogFilterKey {
        // ViewType 0 / 1
        public int viewType;

        // From level 1
        public int parentId;

        /**
         * Constructor for value rows; the -1 default for parentId is overwritten by the given
         * universe id.
         */
        public UniverseFilterItem(int filterId, String title, int viewType, boolean isVisible, int valueId, int parentId, String subtitle, boolean isExpanded) {
            super();
            this.parentId = -1;

            this.filterId = filterId;
            this.title = title;
            this.viewType = viewType;
            this.isVisible = isVisible;
            this.valueId = valueId;
            this.parentId = parentId;
            this.subtitle = subtitle;
            this.isExpanded = isExpanded;
        }

        public UniverseFilterItem(int filterId, String title, int viewType, boolean isVisible, int valueId, boolean isExpanded) {
            super();
            // Constructor for universe rows, which keep parentId at -1 and have no subtitle.
            this.parentId = -1;

            this.filterId = filterId;
            this.title = title;
            this.viewType = viewType;
            this.isVisible = isVisible;
            this.valueId = valueId;
            this.isExpanded = isExpanded;
        }
    }

    //endregion

    public interface UniverseFilterSelectedCallback {
        void onSelectionChanged(boolean hasItemsChecked);
    }
}
