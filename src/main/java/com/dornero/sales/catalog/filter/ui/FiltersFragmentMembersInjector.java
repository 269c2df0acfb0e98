/*
 * Injects a ViewModelFactory for FiltersViewModel into a FiltersFragment. The provider is read on
 * each injection, and the result goes straight into the fragment's factory field.
 */
package com.dornero.sales.catalog.filter.ui;

import com.dornero.sales.catalog.filter.presentation.FiltersViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragmentMembersInjector implements
    MembersInjector<FiltersFragment> {
  private final Provider<ViewModelFactory<FiltersViewModel>> viewModelProvider;

  public FiltersFragmentMembersInjector(Provider<ViewModelFactory<FiltersViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FiltersFragment instance,
      ViewModelFactory<FiltersViewModel> viewModel) {
    // Direct field write; the fragment's factory field must be accessible from this package.
    instance.factory = viewModel;
  }
}
