/*
 * Supplies an AutocompleteRepository built by SearchModule from the service and the section and
 * suggestion limits. A null result from that method makes the Dagger check throw.
 */
package com.garrinia.features.search;

import com.garrinia.features.search.service.SearchService;


public final class SearchRepositoryFactory {
  /** Proxies {@link SearchModule#createAutocompleteRepository(SearchService, int, int)}. */
  public static AutocompleteRepository provideAutocompleteRepository(SearchService searchService, int maxSections, int maxSuggestions) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchModule.createAutocompleteRepository(searchService, maxSections, maxSuggestions));
  }
}
