/*
 * Dagger factory for AddressRecommenderNetworkImpl, whose only dependency is a MemberService.
 * get() resolves the provider and passes the service to newInstance, which constructs a new
 * implementation on every call; no Scheduler is passed to this implementation. create wraps the
 * provider into a factory.
 */
package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.MemberService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRecommenderNetworkImplFactory implements Factory<AddressRecommenderNetworkImpl> {
  public final Provider<MemberService> memberServiceProvider;

  public AddressRecommenderNetworkImplFactory(Provider<MemberService> memberServiceProvider) {
    this.memberServiceProvider = memberServiceProvider;
  }

  @Override
  public AddressRecommenderNetworkImpl get() {
    return newInstance(memberServiceProvider.get());
  }

  public static AddressRecommenderNetworkImplFactory create(
      Provider<MemberService> memberServiceProvider) {
    return new AddressRecommenderNetworkImplFactory(memberServiceProvider);
  }

  public static AddressRecommenderNetworkImpl newInstance(MemberService memberService) {
    return new AddressRecommenderNetworkImpl(memberService);
  }
}
