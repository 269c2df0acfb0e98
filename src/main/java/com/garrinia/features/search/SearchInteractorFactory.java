package com.garrinia.features.search;

import com.garrinia.datasource.OperationDataSource;

import dagger.internal.Factory;
import dagger.internal.e;

public final class SearchInteractorFactory implements Factory<SearchInteractor> {
  /** Proxies {@link SearchModule#createSearchInteractor(SearchFragment, OperationDataSource, AutocompleteRepository)}. */
  public static SearchInteractor provideSearchInteractor(SearchFragment view, OperationDataSource operationsDataSource, AutocompleteRepository autocompleteRepository) {
    return e.e(SearchModule.createSearchInteractor(view, operationsDataSource, autocompleteRepository));
  }
}
