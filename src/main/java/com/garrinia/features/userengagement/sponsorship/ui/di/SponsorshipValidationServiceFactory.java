/*
 * Supplies the SponsorshipValidationService for injection by reading a Retrofit from its provider
 * and passing it to SponsorshipValidationModule.provideSponsorshipValidationService.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SponsorshipValidationServiceFactory implements Factory<SponsorshipValidationService> {
  public final Provider<Retrofit> retrofit;

  public SponsorshipValidationServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public SponsorshipValidationService get() {
    return provideSponsorshipValidationService(retrofit.get());
  }

  public static SponsorshipValidationServiceFactory create(Provider<Retrofit> retrofit) {
    return new SponsorshipValidationServiceFactory(retrofit);
  }

  /**
   * The static form lets a caller pass a Retrofit it already holds. If the module returns null,
   * checkNotNullFromProvides throws rather than handing null to the consumer.
   */
  public static SponsorshipValidationService provideSponsorshipValidationService(
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(
        SponsorshipValidationModule.INSTANCE.provideSponsorshipValidationService(retrofit));
  }
}
