/*
 * Provides a SendMessageFragment with a ReturnOrderViewModel factory and a SendMessageViewModel
 * factory. injectMembers reads one value from each provider and stores the ReturnOrderViewModel
 * factory before the SendMessageViewModel factory. Each static helper writes a single fragment
 * field and works without an injector instance.
 */
package com.dornero.features.returns.returns.ui.sendmessage.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.sendmessage.viewmodel.SendMessageViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SendMessageFragmentMembersInjector implements MembersInjector<SendMessageFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<SendMessageViewModel>> viewModelProvider;

  public SendMessageFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<SendMessageViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SendMessageFragment instance) {
    // Providers are consulted anew on each call, so sharing of factories across fragments follows
    // their bindings.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(SendMessageFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // The mainViewModel parameter is assigned to activityViewModelFactory.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(SendMessageFragment instance,
      ViewModelFactory<SendMessageViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
