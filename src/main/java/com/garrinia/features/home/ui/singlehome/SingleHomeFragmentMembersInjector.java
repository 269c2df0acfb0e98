/*
 * Writes SingleHomeFragment's injected fields through six static setters, each assigning its
 * argument directly to one field. The instance injectMembers sets nothing, so only code that calls
 * these static setters fills the fragment. Two ViewModelFactory fields are kept apart only by type
 * parameter. The AnchorSelectionViewModel factory goes to sharedViewModelFactory and the
 * SingleHomeViewModel factory to viewModelFactory, so swapping them fails to compile.
 */
package com.garrinia.features.home.ui.singlehome;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.core.utils.ViewInsetsHelper;
import com.garrinia.features.home.presentation.singlehome.SingleHomeViewModel;
import com.garrinia.features.home.ui.AnchorSelectionViewModel;
import com.garrinia.features.home.ui.HomeNavigator;
import com.garrinia.features.home.ui.cart.CartToolbarDelegate;
import com.garrinia.features.home.ui.operationinfo.OperationInfoMapper;

import dagger.MembersInjector;

public final class SingleHomeFragmentMembersInjector implements MembersInjector<SingleHomeFragment> {
  @Override
  public void injectMembers(SingleHomeFragment instance) {
    // Fields are set through the static inject methods below.
  }

  public static void injectCartToolbarDelegate(SingleHomeFragment instance,
      CartToolbarDelegate cartToolbarDelegateParam) {
    instance.cartDelegate = cartToolbarDelegateParam;
  }

  /**
   * Fills the fragment's own operationInfoMapper, separate from the field of the same name that
   * OperationInfoActivity receives.
   */
  public static void injectOperationInfoRouter(SingleHomeFragment instance,
      OperationInfoMapper operationInfoRouterParam) {
    instance.operationInfoMapper = operationInfoRouterParam;
  }

  /**
   * The HomeNavigator argument is stored as router, whatever the parameter's name.
   */
  public static void injectHomeFragmentPresenter(SingleHomeFragment instance,
      HomeNavigator homeFragmentPresenterImplParam) {
    instance.router = homeFragmentPresenterImplParam;
  }

  public static void injectHomeViewModelProvider(SingleHomeFragment instance,
      ViewModelFactory<AnchorSelectionViewModel> homeViewModelProviderParam) {
    instance.sharedViewModelFactory = homeViewModelProviderParam;
  }

  /**
   * The ViewInsetsHelper argument is stored as statusBarHeightProvider.
   */
  public static void injectPreferences(SingleHomeFragment instance,
      ViewInsetsHelper preferencesParam) {
    instance.statusBarHeightProvider = preferencesParam;
  }

  public static void injectSingleHomeViewModelProvider(SingleHomeFragment instance,
      ViewModelFactory<SingleHomeViewModel> singleHomeViewModelProviderParam) {
    instance.viewModelFactory = singleHomeViewModelProviderParam;
  }
}
