package com.garrinia.app.injection.operations;

import com.garrinia.ws.service.MarketplaceRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class MarketplaceRetrofitServiceFactory {
  public static MarketplaceRetrofitService create(Retrofit retrofit) {
    // Builds the marketplace service on the supplied Retrofit; a null result is rejected by
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OperationServiceProvider.provideMarketplaceService(retrofit));
  }
}
