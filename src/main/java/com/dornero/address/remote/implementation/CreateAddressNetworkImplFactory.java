package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.MemberService;

import dagger.internal.Factory;

import io.reactivex.g;

import javax.inject.Provider;

/**
 * Dagger factory for CreateAddressNetworkImpl, built from MemberService and the io thread value;
 * both providers are read again on each get().
 */
public final class CreateAddressNetworkImplFactory implements Factory<CreateAddressNetworkImpl> {
  public final Provider<MemberService> memberServiceProvider;

  public final Provider<g> ioThreadProvider;

  public CreateAddressNetworkImplFactory(Provider<MemberService> memberServiceProvider,
      Provider<g> ioThreadProvider) {
    this.memberServiceProvider = memberServiceProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public CreateAddressNetworkImpl get() {
    return newInstance(memberServiceProvider.get(), ioThreadProvider.get());
  }

  public static CreateAddressNetworkImplFactory create(
      Provider<MemberService> memberServiceProvider, Provider<g> ioThreadProvider) {
    return new CreateAddressNetworkImplFactory(memberServiceProvider, ioThreadProvider);
  }

  public static CreateAddressNetworkImpl newInstance(MemberService memberService, g ioThread) {
    return new CreateAddressNetworkImpl(memberService, ioThread);
  }
}
