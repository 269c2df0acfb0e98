/*
 * Keeps the user's chosen catalog filter values in one process-wide list reached through
 * getInstance, shared by the filter screens and tracking. Each entry pairs a filter type id with a
 * value id. A range choice is kept as two entries of the same type, the min and the max, which
 * getRangePair reads back in ascending order. Updates replace all entries of one type at a time:
 * that type is removed first, then the chosen values are added.
 */
package com.garrinia.marketplace.catalog.filters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFilterKey;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFiltersAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectedFilters {
    /**
     * Mutable and handed out directly by getSelectedFilters, so changes made through that list
     * change the shared state.
     */
    public final List<SelectedFilter> selectedFilters;

    public SelectedFilters() {
        selectedFilters = new ArrayList<>();
    }

    public static SelectedFilters getInstance() {
        return SelectedFiltersHolder.getInstance();
    }

    public boolean hasSelectedFilters() {
        return !CollectionUtils.isEmptyList(selectedFilters);
    }

    public List<SelectedFilter> getSelectedFilters() {
        return selectedFilters;
    }

    /**
     * Takes the first two entries of the type in list order and ignores any further ones; returns
     * null unless both exist. Example: entries for type 7 with ids 500 then 100 give the pair
     * (100, 500).
     */
    public Pair<SelectedFilter, SelectedFilter> getRangePair(int filterId) {
        SelectedFilter min = null;
        SelectedFilter max = null;
        for (SelectedFilter filter : selectedFilters) {
            if (filter.filterTypeId == filterId) {
                if (min == null)
                    min = filter;
                else if (max == null)
                    max = filter;
            }
        }

        if (min != null && max != null) {
            if (min.id <= max.id) {
                return Pair.create(min, max);
            } else {
                return Pair.create(max, min);
            }
        }

        return null;
    }

    public List<SelectedFilter> getFiltersByType(int filterId) {
        List<SelectedFilter> filters = new ArrayList<>();
        for (SelectedFilter filter : selectedFilters) {
            if (filter.filterTypeId == filterId) {
                filters.add(filter);
            }
        }

        return filters;
    }

    /**
     * True only when a single entry matches both the type id and the value id.
     */
    public boolean containsFilter(int filterId, int valueId) {
        if (CollectionUtils.isEmptyList(selectedFilters)) {
            return false;
        }

        for (SelectedFilter filter : selectedFilters) {
            if (filter.filterTypeId == filterId && filter.id == valueId) {
                return true;
            }
        }

        return false;
    }

    public final void logSelection(String title) {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(title).append("--");
        for (SelectedFilter filter : selectedFilters) {
            sb.append(filter.toString());
        }
    }

    public void clear() {
        selectedFilters.clear();
    }

    public final void removeFiltersByType(int typeId) {
        for (final Iterator<SelectedFilter> iterator = selectedFilters.iterator(); iterator.hasNext(); ) {
            SelectedFilter filter = iterator.next();
            if (filter.filterTypeId == typeId) {
                iterator.remove();
            }
        }
    }

    /**
     * Expects at least one item, because the first item's filterId decides which type is cleared.
     * After that, every item with isExpanded set is stored with its title, subtitle and valueId.
     */
    public void updateFromItems(List<? extends CatalogFilterKey> items) {
        removeFiltersByType(items.get(0).filterId);

        for (CatalogFilterKey item : items) {
            if (item.isExpanded) {
                selectedFilters.add(new SelectedFilter(item.filterId, item.title, item.subtitle, item.valueId));
            }
        }
    }

    public void updateFromRanges(List<CatalogFiltersAdapter.RangeElement> rangeElements) {
        // A null or empty list leaves the stored selection untouched.
        if (!CollectionUtils.isEmptyList(rangeElements)) {
            // All ranges in the list are taken to share the first element's type.
            removeFiltersByType(rangeElements.get(0).filterTypeId);

            for (CatalogFiltersAdapter.RangeElement range : rangeElements) {
                if (range.selected) {
                    // the range selection is stored as two separate entries, the min value and the max value
                    selectedFilters.add(new SelectedFilter(range.filterTypeId, range.min));
                    selectedFilters.add(new SelectedFilter(range.filterTypeId, range.max));
                }
            }
            logSelection("saveRanges");
        }
    }

    /**
     * Holds the single shared instance, created when this holder class is first loaded.
     */
    public static class SelectedFiltersHolder {
        public static final SelectedFilters INSTANCE = new SelectedFilters();

        public static SelectedFilters getInstance() {
            return INSTANCE;
        }
    }

    /**
     * One chosen value. Range entries built with the two-argument constructor leave name and
     * description null.
     */
    public static class SelectedFilter implements Parcelable {
        public int filterTypeId;
        public String name;
        public String description;
        public int id;

        public SelectedFilter(int filterTypeId, String name, String description, int id) {
            this.filterTypeId = filterTypeId;
            this.name = name;
            this.description = description;
            this.id = id;
        }

        public SelectedFilter(int filterTypeId, int id) {
            this.filterTypeId = filterTypeId;
            this.id = id;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; changing one side needs
         * the same change on the other.
         */
        public SelectedFilter(Parcel in) {
            filterTypeId = in.readInt();
            name = in.readString();
            description = in.readString();
            id = in.readInt();
        }

        @Override
        public String toString() {
            return "SelectedFilter{" +
                    "filterTypeId=" + filterTypeId +
                    ", name='" + name + '\'' +
                    ", id=" + id +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(filterTypeId);
            dest.writeString(name);
            dest.writeString(description);
            dest.writeInt(id);
        }

        public static final Parcelable.Creator<SelectedFilter> CREATOR = new Parcelable.Creator<SelectedFilter>() {
            @Override
            public SelectedFilter createFromParcel(Parcel in) {
                return new SelectedFilter(in);
            }

            @Override
            public SelectedFilter[] newArray(int size) {
                return new SelectedFilter[size];
            }
        };
    }
}
