/*
 * Static factory functions that build the search feature's objects from their dependencies,
 * callable from Java. The service comes from Retrofit, and the repository wraps the service with
 * limits. The interactor combines the operations data with the repository, and the presenter takes
 * the interactor, so each object is built from the one before it.
 */
package com.garrinia.features.search

import com.garrinia.datasource.OperationDataSource
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.search.service.SearchService

import retrofit2.Retrofit

@Suppress("UNUSED_PARAMETER")
object SearchModule {

    @JvmStatic
    fun createAutocompleteRepository(
        searchService: SearchService,
        sectionLimit: Int,
        suggestionCount: Int
    ) = AutocompleteRepository(
        searchService,
        sectionLimit,
        suggestionCount
    )

    @JvmStatic
    fun createSearchService(retrofit: Retrofit): SearchService {
        return retrofit.create(SearchService::class.java)
    }

    @JvmStatic
    fun createSearchInteractor(
        fragment: SearchFragment?,
        operationsDataSource: OperationDataSource,
        autocompleteDataSource: AutocompleteRepository
    ): SearchInteractor {
        return SearchInteractorImpl(
            fragment,
            operationsDataSource,
            autocompleteDataSource
        )
    }

    @JvmStatic
    fun createSearchPresenter(
        searchMode: Int,
        interactor: SearchInteractor,
        generalErrorDialogHandler: LauncherErrorHandler
    ) = SearchPresenter(searchMode, interactor, generalErrorDialogHandler)
}
