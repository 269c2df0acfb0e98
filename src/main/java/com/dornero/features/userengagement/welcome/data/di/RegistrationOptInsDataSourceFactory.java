/*
 * Builds the registration opt-in data source for Dagger injection. get() takes a Retrofit from the
 * provider on each call and passes it to newInstance, which delegates to
 * RegistrationOptInsModule.provideRegistrationOptInsDataSource. create() only wraps the provider,
 * so nothing is built until get() runs.
 */
package com.dornero.features.userengagement.welcome.data.di;

import com.dornero.features.userengagement.welcome.data.RegistrationOptInsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegistrationOptInsDataSourceFactory implements Factory<RegistrationOptInsDataSource> {
  public final Provider<Retrofit> retrofitProvider;

  public RegistrationOptInsDataSourceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationOptInsDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static RegistrationOptInsDataSourceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RegistrationOptInsDataSourceFactory(retrofitProvider);
  }

  public static RegistrationOptInsDataSource newInstance(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null data source.
    return Preconditions.checkNotNullFromProvides(RegistrationOptInsModule.provideRegistrationOptInsDataSource(retrofit));
  }
}
