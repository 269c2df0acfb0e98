/*
 * Dagger factory for the cookie-compliance view model that holds a provider of OneTrustInteractor.
 * On each get() it pulls an interactor and builds a new CookieComplianceViewModel around it.
 * create() and newConsentManager() offer the same steps statically, without caching.
 */
package com.garrinia.vpcore.tracking.compliance;

import com.garrinia.vpcore.tracking.onetrust.OneTrustInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentManagerFactory implements Factory<CookieComplianceViewModel> {
  public final Provider<OneTrustInteractor> oneTrustProvider;

  public ConsentManagerFactory(Provider<OneTrustInteractor> oneTrustProvider) {
    this.oneTrustProvider = oneTrustProvider;
  }

  @Override
  public CookieComplianceViewModel get() {
    return newConsentManager(oneTrustProvider.get());
  }

  public static ConsentManagerFactory create(Provider<OneTrustInteractor> oneTrustProvider) {
    return new ConsentManagerFactory(oneTrustProvider);
  }

  public static CookieComplianceViewModel newConsentManager(OneTrustInteractor oneTrust) {
    return new CookieComplianceViewModel(oneTrust);
  }
}
