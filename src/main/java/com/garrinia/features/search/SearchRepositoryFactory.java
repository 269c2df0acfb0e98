package com.garrinia.features.search;

import com.garrinia.features.search.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.e;

public final class SearchRepositoryFactory implements Factory<AutocompleteRepository> {
  /** Proxies {@link SearchModule#createAutocompleteRepository(SearchService, int, int)}. */
  public static AutocompleteRepository provideAutocompleteRepository(SearchService searchService, int maxSections, int maxSuggestions) {
    return e.e(SearchModule.createAutocompleteRepository(searchService, maxSections, maxSuggestions));
  }
}
