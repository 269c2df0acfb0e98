/*
 * Sets DocumentViewerFragment.viewModelFactory in one of two ways. injectMembers takes a value
 * from a provider, calling get once per injection. The static injectViewModelFactory takes a value
 * directly, and MiscComponentImpl uses it with a new factory each time.
 */
package com.dornero.features.misc.legalterms;

import com.dornero.features.misc.DocumentViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentViewerFragmentMembersInjector
    implements MembersInjector<DocumentViewerFragment> {
  @Override
  public void injectMembers(DocumentViewerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  private final Provider<ViewModelFactory<DocumentViewModel>> viewModelFactoryProvider;

  public DocumentViewerFragmentMembersInjector(
      Provider<ViewModelFactory<DocumentViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(
      DocumentViewerFragment instance,
      ViewModelFactory<DocumentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
