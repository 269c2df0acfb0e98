/*
 * Static helpers that each assign one dependency directly into a MyAccountActivity field, with no
 * ordering between them. Some method names do not match what they fill: injectRouterIntentBuilder
 * stores the PremiumIntentBuilder in loyaltyIntentBuilder, and injectTracker stores a
 * TrackingUrlBuilder in trackingUrlProvider. Calling a helper again overwrites the earlier value.
 */
package com.dornero.features.account;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;


public final class MyAccountActivityInjector {
  public static void injectIntentBuilder(MyAccountActivity instance,
      AddressIntentBuilder addressIntentBuilder) {
    instance.addressIntentBuilder = addressIntentBuilder;
  }

  public static void injectRouterIntentBuilder(MyAccountActivity instance,
      PremiumIntentBuilder loyaltyIntentBuilder) {
    instance.loyaltyIntentBuilder = loyaltyIntentBuilder;
  }

  public static void injectSecureUrlProvider(MyAccountActivity instance,
      SecureUrlProvider secureUrlProvider) {
    instance.secureUrlProvider = secureUrlProvider;
  }

  public static void injectTracker(MyAccountActivity instance, TrackingUrlBuilder trackingUrlProvider) {
    instance.trackingUrlProvider = trackingUrlProvider;
  }

  public static void injectViewModelFactory(MyAccountActivity instance,
      ViewModelFactory<AccountViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
