/*
 * Injects two factories into a PickReturnTypeFragment: one for ReturnOrderViewModel and one for
 * PickReturnTypeViewModel. injectMembers fetches each from its Provider and writes it straight to
 * the fragment's fields through the static helpers, the ReturnOrderViewModel factory first. The
 * helpers write fields directly, so the fragment must keep activityViewModelFactory and
 * viewModelFactory non-private.
 */
package com.dornero.features.returns.returns.ui.pickreturntype.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel.PickReturnTypeViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PickReturnTypeFragmentMembersInjector implements MembersInjector<PickReturnTypeFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<PickReturnTypeViewModel>> viewModelProvider;

  public PickReturnTypeFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<PickReturnTypeViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PickReturnTypeFragment instance) {
    // Both providers are queried afresh on each call; whether the factories are shared depends on
    // the providers' bindings.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(PickReturnTypeFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // mainViewModel ends up in activityViewModelFactory.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(PickReturnTypeFragment instance,
      ViewModelFactory<PickReturnTypeViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
