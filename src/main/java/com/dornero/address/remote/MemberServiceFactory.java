/*
 * Dagger factory that supplies the MemberService built by ServiceFactory.createMemberService from
 * the injected Retrofit instance. get() resolves the Retrofit provider on each call and delegates
 * to newInstance. create wraps a provider into a factory, and newInstance can be called directly
 * when a Retrofit instance is already available.
 */
package com.dornero.address.remote;

import com.dornero.address.remote.service.MemberService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MemberServiceFactory implements Factory<MemberService> {
  public final Provider<Retrofit> retrofitProvider;

  public MemberServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberService get() {
    return newInstance(retrofitProvider.get());
  }

  public static MemberServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new MemberServiceFactory(retrofitProvider);
  }

  /**
   * A null from createMemberService surfaces here as a NullPointerException rather than reaching
   * the network implementations that take a MemberService.
   */
  public static MemberService newInstance(Retrofit retrofit) {
    // The result of createMemberService is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being
    // returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(ServiceFactory.createMemberService(retrofit));
  }
}
