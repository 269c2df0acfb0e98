/*
 * Sets the ViewModelFactory for PostSalesAddressListViewModel on a PostSalesAddressListFragment by
 * assigning the field directly, so that field must stay visible to this package.
 */
package com.dornero.address.list.ui.postsales;

import com.dornero.address.list.presentation.postsales.PostSalesAddressListViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class PostSalesAddressListFragmentMembersInjector {
  public static void injectViewModelFactory(PostSalesAddressListFragment instance,
      ViewModelFactory<PostSalesAddressListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
