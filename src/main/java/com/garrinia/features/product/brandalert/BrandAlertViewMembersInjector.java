/*
 * Assigns the alerts repository to a BrandAlertView's alertsManager field through injectAlerts,
 * the static entry that DaggerBrandAlertViewComponent calls when it injects a view.
 */
package com.garrinia.features.product.brandalert;

import com.garrinia.features.alerts.AlertsRepository;

import dagger.MembersInjector;

public final class BrandAlertViewMembersInjector implements MembersInjector<BrandAlertView> {
  @Override
  public void injectMembers(BrandAlertView instance) {
    // Injection is performed through the static method below
  }

  public static void injectAlerts(BrandAlertView view, AlertsRepository alerts) {
    view.alertsManager = alerts;
  }
}
