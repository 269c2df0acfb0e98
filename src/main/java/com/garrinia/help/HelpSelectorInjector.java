/*
 * Sets a HelpSelectorActivity's viewModelFactory field to the given ChatViewModel factory, which
 * arrives in a parameter named viewModel.
 */
package com.garrinia.help;

import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class HelpSelectorInjector {
  public static void injectViewModel(HelpSelectorActivity instance,
      ViewModelFactory<ChatViewModel> viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
