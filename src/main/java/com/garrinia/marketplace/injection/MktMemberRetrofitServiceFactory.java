/*
 * Dagger factory for MktMemberRetrofitService. Each get takes a Retrofit from the provider and
 * builds the service through MarketplaceModule.INSTANCE.provideMarketplaceService.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.marketplace.ws.service.MktMemberRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MktMemberRetrofitServiceFactory implements Factory<MktMemberRetrofitService> {
  public final Provider<Retrofit> retrofitProvider;

  public MktMemberRetrofitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MktMemberRetrofitService get() {
    return provideMemberService(retrofitProvider.get());
  }

  public static MktMemberRetrofitServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MktMemberRetrofitServiceFactory(retrofitProvider);
  }

  public static MktMemberRetrofitService provideMemberService(Retrofit retrofit) {
    // The module method is provideMarketplaceService, even though the factory method is named
    // provideMemberService. A null result throws.
    return Preconditions.checkNotNullFromProvides(MarketplaceModule.INSTANCE.provideMarketplaceService(retrofit));
  }
}
