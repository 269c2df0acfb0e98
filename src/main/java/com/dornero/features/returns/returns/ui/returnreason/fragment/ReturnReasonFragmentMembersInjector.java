/*
 * Injects a ReturnReasonFragment with a ReturnOrderViewModel factory and a ReturnReasonViewModel
 * factory. injectMembers gets each from its provider and assigns them through the static helpers,
 * the ReturnOrderViewModel factory first. Because the helpers set fields directly, the fragment
 * must keep activityViewModelFactory and viewModelFactory accessible to this package.
 */
package com.dornero.features.returns.returns.ui.returnreason.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.returnreason.viewmodel.ReturnReasonViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReturnReasonFragmentMembersInjector implements MembersInjector<ReturnReasonFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<ReturnReasonViewModel>> viewModelProvider;

  public ReturnReasonFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<ReturnReasonViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReturnReasonFragment instance) {
    // get is invoked per injection, so each fragment gets whatever the provider binding returns at
    // that time.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(ReturnReasonFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // Stores the factory named mainViewModel in activityViewModelFactory.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(ReturnReasonFragment instance,
      ViewModelFactory<ReturnReasonViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
