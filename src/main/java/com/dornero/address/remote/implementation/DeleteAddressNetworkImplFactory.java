/*
 * Dagger factory for DeleteAddressNetworkImpl that combines a MemberService with a Scheduler.
 * get() resolves both providers on each call and forwards them to newInstance, which constructs a
 * new implementation every time. create only stores the providers and resolves neither.
 */
package com.dornero.address.remote.implementation;

import com.dornero.address.remote.service.MemberService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DeleteAddressNetworkImplFactory implements Factory<DeleteAddressNetworkImpl> {
  public final Provider<MemberService> memberServiceProvider;

  public final Provider<Scheduler> ioThreadProvider;

  public DeleteAddressNetworkImplFactory(Provider<MemberService> memberServiceProvider,
      Provider<Scheduler> ioThreadProvider) {
    this.memberServiceProvider = memberServiceProvider;
    this.ioThreadProvider = ioThreadProvider;
  }

  @Override
  public DeleteAddressNetworkImpl get() {
    return newInstance(memberServiceProvider.get(), ioThreadProvider.get());
  }

  public static DeleteAddressNetworkImplFactory create(
      Provider<MemberService> memberServiceProvider, Provider<Scheduler> ioThreadProvider) {
    return new DeleteAddressNetworkImplFactory(memberServiceProvider, ioThreadProvider);
  }

  /**
   * The argument order matches the constructor, with the MemberService first and the Scheduler
   * second; no provider lookups happen here.
   */
  public static DeleteAddressNetworkImpl newInstance(MemberService memberService, Scheduler ioThread) {
    return new DeleteAddressNetworkImpl(memberService, ioThread);
  }
}
