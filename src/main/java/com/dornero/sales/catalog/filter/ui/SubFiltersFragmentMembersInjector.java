/*
 * Injects a ViewModelFactory for SubFiltersViewModel into a SubFiltersFragment.
 * SubFiltersComponentImpl calls the static injectViewModel directly with a newly built factory
 * rather than creating an instance of this injector.
 */
package com.dornero.sales.catalog.filter.ui;

import com.dornero.sales.catalog.filter.presentation.SubFiltersViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubFiltersFragmentMembersInjector implements
    MembersInjector<SubFiltersFragment> {
  private final Provider<ViewModelFactory<SubFiltersViewModel>> viewModelProvider;

  public SubFiltersFragmentMembersInjector(Provider<ViewModelFactory<SubFiltersViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SubFiltersFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SubFiltersFragment instance,
      ViewModelFactory<SubFiltersViewModel> viewModel) {
    // Replaces whatever factory the fragment held before.
    instance.factory = viewModel;
  }
}
