/*
 * Dagger members injector that assigns a PastOrderViewModel factory to the package-visible field
 * of a PastOrderContactFormFragment. injectMembers pulls a value from the provider on each call,
 * and the static helper lets generated code inject a factory it already holds.
 */
package com.garrinia.help.contactform.pastorder;

import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastOrderContactFormFragment_MembersInjector implements MembersInjector<PastOrderContactFormFragment> {
  private final Provider<ViewModelFactory<PastOrderViewModel>> viewModelFactoryProvider;

  public PastOrderContactFormFragment_MembersInjector(
      Provider<ViewModelFactory<PastOrderViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PastOrderContactFormFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PastOrderContactFormFragment instance,
      ViewModelFactory<PastOrderViewModel> viewModelFactory) {
    // No null check is made, so whatever the provider returns is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
