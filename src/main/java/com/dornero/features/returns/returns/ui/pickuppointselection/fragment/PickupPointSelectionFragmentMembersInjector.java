/*
 * Assigns the view-model factories a PickupPointSelectionFragment needs: one for
 * ReturnOrderViewModel and one for PickupPointSelectionViewModel. injectMembers obtains each from
 * its provider and sets the ReturnOrderViewModel factory before the PickupPointSelectionViewModel
 * factory. The static helpers do the field writes, so the fragment's two fields must be visible to
 * this package.
 */
package com.dornero.features.returns.returns.ui.pickuppointselection.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.pickuppointselection.viewmodel.PickupPointSelectionViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickupPointSelectionFragmentMembersInjector implements MembersInjector<PickupPointSelectionFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<PickupPointSelectionViewModel>> viewModelProvider;

  public PickupPointSelectionFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<PickupPointSelectionViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PickupPointSelectionFragment instance) {
    // Both providers are read on every injection; their bindings decide whether the values are
    // shared.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(PickupPointSelectionFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // The mainViewModel argument fills the fragment's activityViewModelFactory field.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(PickupPointSelectionFragment instance,
      ViewModelFactory<PickupPointSelectionViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
