/*
 * Injects a ViewModelFactory for SortingViewModel into a SortingBottomSheet by assigning its
 * factory field directly, replacing any earlier value.
 */
package com.dornero.catalog.sort;

import com.dornero.catalog.sort.presentation.SortingViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class SortingBottomSheet_MembersInjector {
  public static void injectViewModel(SortingBottomSheet instance,
      ViewModelFactory<SortingViewModel> factory) {
    instance.factory = factory;
  }
}
