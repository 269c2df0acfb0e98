/*
 * Sets the tracker on a WelcomeVoucherActivity by writing its eventTracker field directly, with no
 * other state involved.
 */
package com.dornero.features.userengagement.welcome.ui;

import com.dornero.features.userengagement.welcome.domain.tracking.CrmConfirmationTracker;

import dagger.MembersInjector;

public final class WelcomeVoucherActivityMembersInjector {
  public static void injectTracking(WelcomeVoucherActivity instance,
      CrmConfirmationTracker tracking) {
    instance.eventTracker = tracking;
  }
}
