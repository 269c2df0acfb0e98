/*
 * Static members-injection helpers for OrdersListFragment: each method writes one dependency into
 * one field of the given fragment, with no checks and no return value. The calls are independent
 * of each other, so their order does not matter, but the fragment sees a field's value only after
 * that field's method has run.
 */
package com.dornero.features.orders.historic;

import com.dornero.vpcore.app.App;
import com.garrinia.datasource.CartOperationChecker;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.locale.LocaleManager;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

public final class OrdersListFragment_MembersInjector {
  public static void injectAppComponent(OrdersListFragment instance, App appComponent) {
    // The App passed here is stored in emptyStateProvider, so that field's declared type must
    // accept an App.
    instance.emptyStateProvider = appComponent;
  }

  public static void injectDataSource(OrdersListFragment instance, CartOperationChecker dataSource) {
    // The CartOperationChecker is stored in catalogPageProvider; as with every method here, a null
    // argument is stored as is.
    instance.catalogPageProvider = dataSource;
  }

  public static void injectLauncher(OrdersListFragment instance, LauncherErrorHandler launcher) {
    instance.errorHandler = launcher;
  }

  public static void injectIntentBuilder(OrdersListFragment instance,
      HelpIntentBuilder intentBuilder) {
    instance.helpIntentBuilder = intentBuilder;
  }

  public static void injectRouter(OrdersListFragment instance, HomeIntentFactory router) {
    // The HomeIntentFactory goes into intentBuilder, while the HelpIntentBuilder above goes into
    // helpIntentBuilder.
    instance.intentBuilder = router;
  }

  public static void injectLocale(OrdersListFragment instance, LocaleManager locale) {
    instance.localeManager = locale;
  }

  public static void injectCart(OrdersListFragment instance, CartRepository2 cart) {
    instance.cartService = cart;
  }

  public static void injectCounter(OrdersListFragment instance, int counter) {
    // The int is stored directly in memberId; nothing here checks its range.
    instance.memberId = counter;
  }
}
