/*
 * Dagger factory for MemberAddressService. get passes a provided Retrofit to
 * CartServiceFactory.createMemberAddressService and rejects a null result.
 */
package com.garrinia.features.cart;

import com.garrinia.features.purchase.network.service.MemberAddressService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MemberAddressServiceFactory implements Factory<MemberAddressService> {
  private final Provider<Retrofit> pProvider;

  public MemberAddressServiceFactory(Provider<Retrofit> pProvider) {
    this.pProvider = pProvider;
  }

  @Override
  public MemberAddressService get() {
    return provideMemberAddressService(pProvider.get());
  }

  public static MemberAddressService provideMemberAddressService(Retrofit p) {
    // Throws if the creator returns null.
    return Preconditions.checkNotNullFromProvides(CartServiceFactory.createMemberAddressService(p));
  }
}
