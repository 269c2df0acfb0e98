/*
 * Holds the key for one catalog query. equals and hashCode compare filters by content, so requests
 * with equal filters in the same order match even when they use separate arrays.
 */
package com.garrinia.marketplace.catalog.repository

import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter

class CatalogRequest(
    val catalogType: Type,
    val catalogTypeId: Int,
    val filters: Array<SelectedFilter>,
    val selectedSortKey: String?
) {

    /**
     * Uses the usual multiply-by-31 combination. A null sort key adds 0, which agrees with equals
     * treating two null keys as equal.
     */
    override fun hashCode(): Int {
        var result = catalogType.hashCode()
        result = 31 * result + catalogTypeId
        result = 31 * result + filters.contentHashCode()
        result = 31 * result + (selectedSortKey?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CatalogRequest
        if (catalogType != other.catalogType) return false
        if (catalogTypeId != other.catalogTypeId) return false
        if (!filters.contentEquals(other.filters)) return false
        if (selectedSortKey != other.selectedSortKey) return false

        return true
    }

    /**
     * contentToString prints each filter rather than the array's identity.
     */
    override fun toString(): String {
        return "CatalogRequest(" +
                "catalogType=$catalogType, " +
                "catalogTypeId=$catalogTypeId, " +
                "filters=${filters.contentToString()}, " +
                "selectedSortKey=$selectedSortKey" +
                ")"
    }
}
