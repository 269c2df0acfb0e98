package com.garrinia.app.injection.operations;

import com.garrinia.ws.service.CatalogDataRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class CatalogDataRetrofitServiceFactory {
  public static CatalogDataRetrofitService create(Retrofit retrofit) {
    // Hands back the service built for the given Retrofit instance; Preconditions.checkNotNullFromProvides rejects a null
    // result instead of letting it spread through the graph.
    return Preconditions.checkNotNullFromProvides(OperationServiceProvider.provideCatalogDataService(retrofit));
  }
}
