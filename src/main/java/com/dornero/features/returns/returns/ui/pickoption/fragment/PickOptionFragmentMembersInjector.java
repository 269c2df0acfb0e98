/*
 * Supplies a PickOptionFragment with a ReturnOrderViewModel factory and a PickOptionViewModel
 * factory. injectMembers pulls both from their providers and assigns them through the static
 * helpers in that order. The helpers can also be called alone to set a single field, for example
 * in a test.
 */
package com.dornero.features.returns.returns.ui.pickoption.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.pickoption.PickOptionViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickOptionFragmentMembersInjector implements MembersInjector<PickOptionFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<PickOptionViewModel>> viewModelProvider;

  public PickOptionFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<PickOptionViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PickOptionFragment instance) {
    // get runs on each injection, so the fragment receives whatever instance the provider hands
    // out at that moment.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(PickOptionFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // The factory for ReturnOrderViewModel goes to activityViewModelFactory, not to a field named
    // after mainViewModel.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(PickOptionFragment instance,
      ViewModelFactory<PickOptionViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
