/*
 * Sets three dependencies on an AddressFormFragment of any view model type. Static helpers write
 * the address intent builder, the order-pipe intent builder and the router straight into the
 * fragment's fields, which must therefore be visible to this package. injectMembers always throws
 * UnsupportedOperationException.
 */
package com.dornero.features.address.editing.ui.common;

import com.dornero.features.address.editing.presentation.common.viewmodel.AddressFormViewModel;
import com.dornero.vpcore.route.Router;
import com.garrinia.router.intentbuilder.AddressIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;

import dagger.MembersInjector;

public final class AddressFormFragmentMembersInjector<VM extends AddressFormViewModel> implements MembersInjector<AddressFormFragment<VM>> {
  // Members are only injected through the static helpers below.
  @Override
  public void injectMembers(AddressFormFragment<VM> instance) {
    throw new UnsupportedOperationException();
  }

  public static <VM extends AddressFormViewModel> void injectIntentBuilder(
      AddressFormFragment<VM> instance, AddressIntentBuilder intentBuilder) {
    instance.addressIntentBuilder = intentBuilder;
  }

  /**
   * The parameter is named intentFactory, but it is stored in the orderPipeIntentBuilder field.
   */
  public static <VM extends AddressFormViewModel> void injectIntentFactory(
      AddressFormFragment<VM> instance, OrderPipeIntentBuilder intentFactory) {
    instance.orderPipeIntentBuilder = intentFactory;
  }

  public static <VM extends AddressFormViewModel> void injectRouter(AddressFormFragment<VM> instance,
      Router router) {
    instance.router = router;
  }
}
