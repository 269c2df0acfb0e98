/*
 * Static setters that write a MktProductSheetFragment's injected router, intent builder and
 * presenter into its public fields. injectPresenter takes an Object and casts it, so anything
 * other than a ProductSheetPresenter throws ClassCastException at injection time.
 */
package com.garrinia.marketplace.productsheet.productpage;

import com.dornero.vpcore.route.Router;
import com.garrinia.router.intentbuilder.HomeIntentFactory;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for {@link MktProductSheetFragment}.
 */
public final class MktProductSheetFragmentMembersInjector {

  public static void injectIntentBuilder(MktProductSheetFragment instance, HomeIntentFactory intentBuilder) {
    instance.intentBuilder = intentBuilder;
  }

  public static void injectPresenter(MktProductSheetFragment instance, Object presenter) {
    instance.presenter = (ProductSheetPresenter) presenter;
  }

  public static void injectRouter(MktProductSheetFragment instance, Router router) {
    instance.router = router;
  }
}
