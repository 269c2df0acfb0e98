/*
 * Supplies the SearchService that SearchModule builds from the given Retrofit instance, and
 * rejects a null result with the Dagger check.
 */
package com.garrinia.features.search;

import com.garrinia.features.search.service.SearchService;


import retrofit2.Retrofit;

public final class SearchServiceFactory {
  /** Proxies {@link SearchModule#createSearchService(Retrofit)}. */
  public static SearchService provideSearchService(Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SearchModule.createSearchService(retrofit));
  }
}
