/*
 * Dagger factory that builds a PickReturnTypeViewModel from a String label supplied by its one
 * provider.
 */
package com.dornero.features.returns.returns.presentation.pickreturntype.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickReturnTypeViewModelFactory implements Factory<PickReturnTypeViewModel> {
  public final Provider<String> labelProvider;

  public PickReturnTypeViewModelFactory(Provider<String> labelProvider) {
    this.labelProvider = labelProvider;
  }

  public static PickReturnTypeViewModelFactory create(Provider<String> labelProvider) {
    return new PickReturnTypeViewModelFactory(labelProvider);
  }

  public static PickReturnTypeViewModel newInstance(String label) {
    return new PickReturnTypeViewModel(label);
  }

  @Override
  public PickReturnTypeViewModel get() {
    // Each call reads the provider again and builds a new view model with the label it returns.
    return newInstance(labelProvider.get());
  }
}
