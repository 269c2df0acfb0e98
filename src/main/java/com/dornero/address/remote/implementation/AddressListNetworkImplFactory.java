/*
 * Builds AddressListNetworkImpl instances for Dagger by pairing a MemberService with a Scheduler.
 * create turns the two providers into a factory, get() resolves both and forwards them to
 * newInstance, and newInstance invokes the constructor, so each get() returns a new object.
 */
package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.MemberService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory for AddressListNetworkImpl. The Scheduler provider supplies the io thread value handed to
 * the implementation; both providers are resolved on each get().
 */
public final class AddressListNetworkImplFactory implements Factory<AddressListNetworkImpl> {
  public final Provider<MemberService> memberServiceProvider;

  public final Provider<Scheduler> ioThreadProvider;

  public AddressListNetworkImplFactory(Provider<MemberService> memberServiceProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.memberServiceProvider = memberServiceProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public AddressListNetworkImpl get() {
    return newInstance(memberServiceProvider.get(), ioThreadProvider.get());
  }

  public static AddressListNetworkImplFactory create(Provider<MemberService> memberServiceProvider,
      Provider<Scheduler> ioThreadProvider) {
    return new AddressListNetworkImplFactory(memberServiceProvider, ioThreadProvider);
  }

  /**
   * The MemberService comes first and the Scheduler second, matching the constructor. Code outside
   * Dagger can pass any Scheduler here, which makes this the entry point for supplying a different
   * scheduler.
   */
  public static AddressListNetworkImpl newInstance(MemberService memberService, Scheduler ioThread) {
    return new AddressListNetworkImpl(memberService, ioThread);
  }
}
