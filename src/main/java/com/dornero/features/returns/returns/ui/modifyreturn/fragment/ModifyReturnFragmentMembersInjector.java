/*
 * Gives a ModifyReturnFragment its two view-model factories. injectMembers reads each provider
 * once per call and stores the ReturnOrderViewModel factory first, then the ModifyReturnViewModel
 * factory. Both targets are fields on the fragment that this class writes directly, so they must
 * stay visible to this package.
 */
package com.dornero.features.returns.returns.ui.modifyreturn.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.modifyreturn.viewmodel.ModifyReturnViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyReturnFragmentMembersInjector implements MembersInjector<ModifyReturnFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<ModifyReturnViewModel>> viewModelProvider;

  public ModifyReturnFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<ModifyReturnViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ModifyReturnFragment instance) {
    // Each call asks the providers again; the binding behind each provider decides whether the
    // same factory comes back.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(ModifyReturnFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // Stores the factory received as mainViewModel in the fragment's activityViewModelFactory
    // field.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(ModifyReturnFragment instance,
      ViewModelFactory<ModifyReturnViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
