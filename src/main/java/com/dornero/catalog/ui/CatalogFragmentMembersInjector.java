/*
 * Static setters write dependencies straight into CatalogFragment's fields, one field each. Two of
 * the targets differ from the setter's name: setViewModel fills factory and setHelper fills
 * insertSpanProvider.
 */
package com.dornero.catalog.ui;

import com.dornero.catalog.presentation.CatalogViewModel;
import com.dornero.catalog.presentation.helper.ColumnResolver;
import com.dornero.flashsales.core.CartObserver;
import com.garrinia.core.base.viewmodel.ViewModelFactory;


public final class CatalogFragmentMembersInjector {
  public static void setCartObserver(CatalogFragment instance, CartObserver cartObserver) {
    instance.cartObserver = cartObserver;
  }

  public static void setViewModel(CatalogFragment instance,
      ViewModelFactory<CatalogViewModel> viewModel) {
    instance.factory = viewModel;
  }

  public static void setHelper(CatalogFragment instance, ColumnResolver helper) {
    instance.insertSpanProvider = helper;
  }
}
