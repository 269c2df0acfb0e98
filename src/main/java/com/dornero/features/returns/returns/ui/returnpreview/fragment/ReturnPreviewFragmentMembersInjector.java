/*
 * Sets the two factory fields of a ReturnPreviewFragment, one for ReturnOrderViewModel and one for
 * ReturnPreviewViewModel. injectMembers calls each provider once and hands the results to the
 * static helpers, the ReturnOrderViewModel factory first. Each helper writes one field and can be
 * used without an injector instance.
 */
package com.dornero.features.returns.returns.ui.returnpreview.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.returnpreview.viewmodel.ReturnPreviewViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReturnPreviewFragmentMembersInjector implements MembersInjector<ReturnPreviewFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<ReturnPreviewViewModel>> viewModelProvider;

  public ReturnPreviewFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<ReturnPreviewViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ReturnPreviewFragment instance) {
    // The providers are asked again on each call; the factories are shared only if the bindings
    // make them so.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(ReturnPreviewFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // Writes the mainViewModel factory into activityViewModelFactory.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(ReturnPreviewFragment instance,
      ViewModelFactory<ReturnPreviewViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
