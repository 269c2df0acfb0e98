package com.dornero.flashsales.start;

import com.dornero.flashsales.start.presentation.SalesViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

/**
 * The fragment needs this factory set before it builds its view model.
 */
public final class SalesFragmentInjector implements MembersInjector<SalesFragment> {

  public static void injectViewModel(SalesFragment instance,
      ViewModelFactory<SalesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
