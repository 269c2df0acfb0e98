package com.garrinia.features.search;

import com.garrinia.features.search.service.SearchService;

import dagger.internal.Factory;
import dagger.internal.e;

import retrofit2.Retrofit;

public final class SearchServiceFactory implements Factory<SearchService> {
  /** Proxies {@link SearchModule#createSearchService(Retrofit)}. */
  public static SearchService provideSearchService(Retrofit retrofit) {
    return e.e(SearchModule.createSearchService(retrofit));
  }
}
