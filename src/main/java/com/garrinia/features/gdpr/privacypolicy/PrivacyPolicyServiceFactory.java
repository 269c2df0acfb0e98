package com.garrinia.features.gdpr.privacypolicy;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrivacyPolicyServiceFactory implements Factory<PrivacyPolicyService> {
  // The provider is kept rather than a Retrofit instance, so the client is obtained later.
  public final Provider<Retrofit> retrofitProvider;

  public PrivacyPolicyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrivacyPolicyService get() {
    // The provider is wrapped with DoubleCheck.lazy before use, so provideService receives a Lazy.
    return provideService(DoubleCheck.lazy(retrofitProvider));
  }

  public static PrivacyPolicyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PrivacyPolicyServiceFactory(retrofitProvider);
  }

  // The module receives a Lazy Retrofit, and its result passes through
  // dagger.internal.Preconditions.checkNotNullFromProvides.
  public static PrivacyPolicyService provideService(Lazy<Retrofit> retrofit) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrivacyPolicyServiceModule.providePrivacyPolicyService(retrofit));
  }
}
