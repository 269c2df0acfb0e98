/*
 * Writes dependencies straight into BillingActivity fields through static setters.
 * BillingComponentImpl.injectActivity calls the setters in turn for the view model factory, timer
 * status provider, toolbar delegate and address intent builder.
 */
package com.dornero.billing.ui;

import com.dornero.billing.presentation.BillingViewModel;
import com.dornero.orderpipe.common.view.TimerStatusProvider;
import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;

import dagger.MembersInjector;

public final class BillingActivityMembersInjector implements MembersInjector<BillingActivity> {

  @Override
  public void injectMembers(BillingActivity instance) {
    // This interface method always throws, so callers must use the static setters below instead.
    throw new UnsupportedOperationException("No injections possible without the members injector");
  }

  public static void setIntentBuilder(BillingActivity instance,
      AddressIntentBuilder addressIntentBuilder) {
    instance.addressIntentBuilder = addressIntentBuilder;
  }

  public static void setCommonView(BillingActivity instance, TimerStatusProvider orderPipeView) {
    instance.orderPipeView = orderPipeView;
  }

  public static void setToolbarDelegate(BillingActivity instance,
      NoSolidToolbarDelegate noSolidToolbarDelegate) {
    instance.noSolidToolbarDelegate = noSolidToolbarDelegate;
  }

  public static void setViewModel(BillingActivity instance,
      ViewModelFactory<BillingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
