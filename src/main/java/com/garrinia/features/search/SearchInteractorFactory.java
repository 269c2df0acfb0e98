/*
 * Supplies a SearchInteractor by handing the fragment, operations source and autocomplete
 * repository to SearchModule's factory method unchanged. Dagger's checkNotNullFromProvides makes a
 * null result from that method throw instead of being injected.
 */
package com.garrinia.features.search;

import com.garrinia.datasource.OperationDataSource;


public final class SearchInteractorFactory {
  /** Proxies {@link SearchModule#createSearchInteractor(SearchFragment, OperationDataSource, AutocompleteRepository)}. */
  public static SearchInteractor provideSearchInteractor(SearchFragment view, OperationDataSource operationsDataSource, AutocompleteRepository autocompleteRepository) {
    // The factory's result is returned as is, so two calls may yield different instances.
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchModule.createSearchInteractor(view, operationsDataSource, autocompleteRepository));
  }
}
