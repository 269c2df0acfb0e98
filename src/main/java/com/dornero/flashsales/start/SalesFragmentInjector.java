/*
 * Sets a SalesFragment's factory field to the given SalesViewModel factory; SalesComponentImpl
 * calls this during injection.
 */
package com.dornero.flashsales.start;

import com.dornero.flashsales.start.presentation.SalesViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class SalesFragmentInjector {

  public static void injectViewModel(SalesFragment instance,
      ViewModelFactory<SalesViewModel> viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
