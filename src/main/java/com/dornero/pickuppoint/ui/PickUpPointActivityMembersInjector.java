/*
 * Writes dependencies straight into PickUpPointActivity fields: the toolbar delegate into
 * noSolidToolbarDelegate and the view model factory into viewModelFactory.
 * PickUpPointComponentImpl calls both, toolbar first. Neither method checks its argument for null.
 */
package com.dornero.pickuppoint.ui;

import com.dornero.orderpipe.toolbar.NoSolidToolbarDelegate;
import com.dornero.pickuppoint.presentation.PickUpPointViewModel2;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class PickUpPointActivityMembersInjector {
  public static void injectToolbarDelegate(PickUpPointActivity instance,
      NoSolidToolbarDelegate toolbarDelegate) {
    instance.noSolidToolbarDelegate = toolbarDelegate;
  }

  public static void injectViewModel(PickUpPointActivity instance,
                                     ViewModelFactory<PickUpPointViewModel2> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
