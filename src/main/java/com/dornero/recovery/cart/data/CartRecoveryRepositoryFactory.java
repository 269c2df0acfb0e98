/*
 * Creates a CartRecoveryRepositoryImpl around a CartRecoveryRemote. get() resolves the remote from
 * its provider each time and passes it to newInstance, so every call builds a new repository.
 * CartRecoveryComponentImpl supplies that provider by casting its CartRecoveryRemoteImpl provider.
 */
package com.dornero.recovery.cart.data;

import com.dornero.recovery.cart.data.remote.CartRecoveryRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRecoveryRepositoryFactory implements Factory<CartRecoveryRepositoryImpl> {
  public final Provider<CartRecoveryRemote> remoteProvider;

  public CartRecoveryRepositoryFactory(Provider<CartRecoveryRemote> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public CartRecoveryRepositoryImpl get() {
    return newInstance(remoteProvider.get());
  }

  public static CartRecoveryRepositoryFactory create(Provider<CartRecoveryRemote> remoteProvider) {
    return new CartRecoveryRepositoryFactory(remoteProvider);
  }

  /**
   * Direct construction path for callers that already hold a remote.
   */
  public static CartRecoveryRepositoryImpl newInstance(CartRecoveryRemote remote) {
    return new CartRecoveryRepositoryImpl(remote);
  }
}
