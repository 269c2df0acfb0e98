/*
 * Supplies ConfirmationService for injection. On each get it pulls a Retrofit from the given
 * provider and passes it to ConfirmationModule.provideConfirmationService. This class does no
 * caching. If the module method returns null, checkNotNullFromProvides throws a
 * NullPointerException instead of letting null be injected.
 */
package com.dornero.confirmation.di;

import com.dornero.confirmation.data.remote.ConfirmationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ConfirmationServiceFactory implements Factory<ConfirmationService> {
  public final Provider<Retrofit> retrofitProvider;

  public ConfirmationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfirmationService get() {
    return provideConfirmationService(retrofitProvider.get());
  }

  public static ConfirmationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ConfirmationServiceFactory(retrofitProvider);
  }

  public static ConfirmationService provideConfirmationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ConfirmationModule.provideConfirmationService(retrofit));
  }
}
