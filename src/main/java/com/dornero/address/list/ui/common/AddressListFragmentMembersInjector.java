/*
 * Injects an AddressRouter into any AddressListFragment by assigning its router field; the static
 * method declares its own VM type parameter.
 */
package com.dornero.address.list.ui.common;

import com.dornero.address.list.presentation.common.AddressListViewModel;

import dagger.MembersInjector;

public final class AddressListFragmentMembersInjector<VM extends AddressListViewModel> {
  public static <VM extends AddressListViewModel> void injectRouter(AddressListFragment<VM> instance,
      AddressRouter router) {
    instance.router = router;
  }
}
