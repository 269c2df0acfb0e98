/*
 * Dagger members injector for PostSalesFormFragment whose view-model factory is set through the
 * static injectViewModel, while the instance method injectMembers throws
 * UnsupportedOperationException.
 */
package com.dornero.features.address.editing.ui.postsales;

import com.dornero.features.address.editing.presentation.postsales.PostSalesAddressViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class PostSalesFormFragmentMembersInjector implements MembersInjector<PostSalesFormFragment> {
  @Override
  public void injectMembers(PostSalesFormFragment instance) {
    throw new UnsupportedOperationException();
  }

  public static void injectViewModel(PostSalesFormFragment instance,
                                     ViewModelFactory<PostSalesAddressViewModel> viewModelFactory) {
    // A direct field write, so viewModelFactory must be visible from this package in the fragment.
    instance.viewModelFactory = viewModelFactory;
  }
}
