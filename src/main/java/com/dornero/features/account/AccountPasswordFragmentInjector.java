/*
 * Static helpers for an AccountPasswordFragment. The data source and router are assigned straight
 * into fields. injectMode instead goes through setMode, so whatever that setter does runs at
 * injection time.
 */
package com.dornero.features.account;

import com.dornero.vpcore.route.Router;
import com.garrinia.datasource.RegistrationInfoDataSource;


public final class AccountPasswordFragmentInjector {
  public static void injectUserDataSource(AccountPasswordFragment instance,
      RegistrationInfoDataSource userDataSource) {
    instance.dataSource = userDataSource;
  }

  public static void injectRouter(AccountPasswordFragment instance, Router router) {
    instance.router = router;
  }

  public static void injectMode(AccountPasswordFragment instance, int mode) {
    instance.setMode(mode);
  }
}
