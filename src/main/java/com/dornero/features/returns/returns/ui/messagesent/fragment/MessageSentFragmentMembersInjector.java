/*
 * Fills the two view-model factory fields of a MessageSentFragment. injectMembers gets one factory
 * from each provider and assigns the ReturnOrderViewModel factory before the MessageSentViewModel
 * factory. The two static helpers each set one field, so a factory can be injected without
 * building this class.
 */
package com.dornero.features.returns.returns.ui.messagesent.fragment;

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.ReturnOrderViewModel;
import com.dornero.features.returns.returns.presentation.messagesent.viewmodel.MessageSentViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessageSentFragmentMembersInjector implements MembersInjector<MessageSentFragment> {
  private final Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider;

  private final Provider<ViewModelFactory<MessageSentViewModel>> viewModelProvider;

  public MessageSentFragmentMembersInjector(
      Provider<ViewModelFactory<ReturnOrderViewModel>> mainViewModelProvider,
      Provider<ViewModelFactory<MessageSentViewModel>> viewModelProvider) {
    this.mainViewModelProvider = mainViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MessageSentFragment instance) {
    // Provider.get is called on every injection, so whether fragments share a factory depends on
    // how the provider is bound.
    injectMainViewModel(instance, mainViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectMainViewModel(MessageSentFragment instance,
      ViewModelFactory<ReturnOrderViewModel> mainViewModel) {
    // The parameter is named mainViewModel, but the fragment field it fills is
    // activityViewModelFactory.
    instance.activityViewModelFactory = mainViewModel;
  }

  public static void injectViewModel(MessageSentFragment instance,
      ViewModelFactory<MessageSentViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
