/*
 * Flattens a search response into one display list. Each non-empty group of current operations,
 * upcoming operations or brands gets a header entry followed by its items, and the brands group
 * ends with a closing entry. When all groups are empty and the response has a no-result block, its
 * operation ids for today are listed after a single no-result header instead.
 */
package com.garrinia.features.search.link

import android.util.SparseArray
import com.garrinia.ws.model.OperationSearch
import com.garrinia.ws.result.operation.SearchResult

internal class SearchResultMapper {

    fun toSearchList(
        search: SearchResult.Search,
        titles: SparseArray<String>
    ): List<OperationSearch> {

        val list = mapOperations(search, titles)
        val noResult = search.operations.noResult
        // The fallback applies only when the mapped list is empty; if noResult is null, the empty
        // list is returned.
        return if (list.isEmpty() && noResult != null) {
            mapOperationIds(noResult.today, RESULT_NO)
        } else {
            list
        }
    }

    private fun mapOperations(
        search: SearchResult.Search,
        sectionTitles: SparseArray<String>
    ) = mapOperationIds(
        search.operations.current,
        RESULT_CURRENT,
        sectionTitles
    ) + mapOperationIds(
        search.operations.upcomming,
        RESULT_UPCOMING,
        sectionTitles
    ) + mapBrands(search.brands)

    /**
     * The header carries -1 as its count, and each brand passes its subscribe value in the third
     * slot. A trailing entry with null text and -2 closes the group.
     */
    private fun mapBrands(brands: Array<SearchResult.SearchBrand>): List<OperationSearch> =
        if (brands.isEmpty())
            emptyList()
        else
            createOperations(-1, RESULT_BRAND) +
                brands.map { OperationSearch(RESULT_BRAND, it.name, it.subscribe) } +
                OperationSearch(RESULT_BRAND, null, -2)

    private fun mapOperationIds(
        operations: IntArray?,
        type: Int,
        sectionTitles: SparseArray<String> = SparseArray()
    ) = when {
        operations == null -> emptyList()
        operations.isEmpty() -> emptyList()

        else -> createOperations(operations.size, type, sectionTitles) +
            operations.map { id -> OperationSearch(id, type) }
    }

    private fun createOperations(
        count: Int,
        type: Int,
        sectionTitles: SparseArray<String> = SparseArray()
    ): List<OperationSearch> {
        val text = when (type) {
            RESULT_CURRENT -> sectionTitles[RESULT_CURRENT]
            RESULT_UPCOMING -> sectionTitles[RESULT_UPCOMING]
            // This returns early, so the no-result header never takes a count or a section title.
            RESULT_NO -> return listOf(OperationSearch(-1, RESULT_NO))
            RESULT_BRAND -> null
            else -> throw IllegalArgumentException("Unknown result type")
        }
        return listOf(
            OperationSearch(type, text, count)
        )
    }
}

private const val RESULT_UPCOMING = 1
private const val RESULT_CURRENT = 2
private const val RESULT_BRAND = 3
private const val RESULT_NO = 4
