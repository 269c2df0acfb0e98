/*
 * Wraps the search service's autocomplete call and fixes the section and suggestion limits at
 * construction, so callers pass only the search term. The service's Single is returned
 * untransformed, so its results and errors reach the subscriber as they are.
 */
package com.garrinia.features.search

import com.garrinia.features.search.service.AutocompleteParam
import com.garrinia.features.search.service.AutocompleteSectionResponse
import com.garrinia.features.search.service.SearchService

import io.reactivex.Single

class AutocompleteRepository(
    private val searchService: SearchService,
    private val sectionLimit: Int,
    private val suggestionLimit: Int
) {
    fun fetchAutocomplete(searchTerm: String): Single<List<AutocompleteSectionResponse>> =
        searchService.autocomplete(
            AutocompleteParam(
                sectionLimit = sectionLimit,
                suggestionLimit = suggestionLimit,
                searchTerm = searchTerm
            )
        )
}
