/*
 * Carries one filter row's title, subtitle, visibility and expansion flags, but equality and
 * hashing use only filterId and valueId, so two keys with the same pair match in sets and maps.
 */
package com.garrinia.marketplace.catalog.filters.filterslist.adapter;

public class CatalogFilterKey {
    public String title;
    public boolean isVisible;
    public int filterId;
    public int valueId;
    public String subtitle;
    public boolean isExpanded = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CatalogFilterKey)) {
            return false;
        }
        CatalogFilterKey that = (CatalogFilterKey) o;
        if (filterId != that.filterId) {
            return false;
        }
        return valueId == that.valueId;
    }

    @Override
    public int hashCode() {
        // Combines the two ids; filterId 2 and valueId 5 give 31 * 2 + 5 = 67.
        int result = filterId;
        result = 31 * result + valueId;
        return result;
    }
}
