/*
 * Sets six fields of MainHomeFragment from providers. An instance made through `create` calls
 * `get` on each provider once per `injectMembers`, in a fixed order, and hands the results to the
 * public static inject methods. DaggerMainHomeComponent also calls those static methods directly,
 * passing values it builds itself instead of going through provider fields. Each static method
 * only assigns one fragment field, so those fields must be accessible from this package.
 */
package com.garrinia.features.home.ui.mainhome;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.core.utils.ViewInsetsHelper;
import com.garrinia.features.home.presentation.mainhome.MainHomeViewModel;
import com.garrinia.features.home.ui.AnchorSelectionViewModel;
import com.garrinia.features.home.ui.HomeNavigator;
import com.garrinia.features.home.ui.cart.CartToolbarDelegate;
import com.garrinia.viewmodel.managers.CartToolbarViews;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainHomeFragmentMembersInjector implements MembersInjector<MainHomeFragment> {

    private final Provider<ViewModelFactory<MainHomeViewModel>> viewModelFactoryProvider;

    private final Provider<ViewModelFactory<AnchorSelectionViewModel>> sharedViewModelFactoryProvider;

    private final Provider<HomeNavigator> routerProvider;

    private final Provider<CartToolbarDelegate> cartDelegateProvider;

    private final Provider<CartToolbarViews> cartMenuItemAnimatorProvider;

    private final Provider<ViewInsetsHelper> insetsHelperProvider;

    /**
     * Private; instances come from `create`, which only stores the six providers.
     */
    private MainHomeFragmentMembersInjector(
            Provider<ViewModelFactory<MainHomeViewModel>> viewModelFactoryProvider,
            Provider<ViewModelFactory<AnchorSelectionViewModel>> sharedViewModelFactoryProvider,
            Provider<HomeNavigator> routerProvider,
            Provider<CartToolbarDelegate> cartDelegateProvider,
            Provider<CartToolbarViews> cartMenuItemAnimatorProvider,
            Provider<ViewInsetsHelper> insetsHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sharedViewModelFactoryProvider = sharedViewModelFactoryProvider;
        this.routerProvider = routerProvider;
        this.cartDelegateProvider = cartDelegateProvider;
        this.cartMenuItemAnimatorProvider = cartMenuItemAnimatorProvider;
        this.insetsHelperProvider = insetsHelperProvider;
    }

    public static MembersInjector<MainHomeFragment> create(
            Provider<ViewModelFactory<MainHomeViewModel>> viewModelFactoryProvider,
            Provider<ViewModelFactory<AnchorSelectionViewModel>> sharedViewModelFactoryProvider,
            Provider<HomeNavigator> routerProvider,
            Provider<CartToolbarDelegate> cartDelegateProvider,
            Provider<CartToolbarViews> cartMenuItemAnimatorProvider,
            Provider<ViewInsetsHelper> insetsHelperProvider) {
        return new MainHomeFragmentMembersInjector(viewModelFactoryProvider, sharedViewModelFactoryProvider,
                routerProvider, cartDelegateProvider, cartMenuItemAnimatorProvider, insetsHelperProvider);
    }

    /**
     * Calls every provider's `get` anew on each injection, so a provider that is not scoped gives
     * each fragment instance its own object.
     */
    @Override
    public void injectMembers(MainHomeFragment instance) {
        injectMainHomeViewModel(instance, viewModelFactoryProvider.get());
        injectHomeViewModelHolder(instance, sharedViewModelFactoryProvider.get());
        injectHomeToolbar(instance, routerProvider.get());
        injectCartToolbarDelegate(instance, cartDelegateProvider.get());
        injectViewModelManagers(instance, cartMenuItemAnimatorProvider.get());
        injectAnalyticsHelper(instance, insetsHelperProvider.get());

    }

    /**
     * Assigns `statusBarHeightProvider`; the component passes a new ViewInsetsHelper on each
     * injection.
     */
    public static void injectAnalyticsHelper(MainHomeFragment instance, ViewInsetsHelper statusBarHeightProvider) {
        instance.statusBarHeightProvider = statusBarHeightProvider;
    }

    public static void injectCartToolbarDelegate(MainHomeFragment instance, CartToolbarDelegate cartDelegate) {
        instance.cartDelegate = cartDelegate;
    }

    /**
     * Assigns `cartMenuItemAnimator`; from the component, this is the one CartToolbarViews held
     * for the component's lifetime.
     */
    public static void injectViewModelManagers(MainHomeFragment instance, CartToolbarViews cartMenuItemAnimator) {
        instance.cartMenuItemAnimator = cartMenuItemAnimator;
    }

    /**
     * Assigns `router`; the component passes the parent's homes view model here.
     */
    public static void injectHomeToolbar(MainHomeFragment instance, HomeNavigator router) {
        instance.router = router;
    }

    /**
     * Assigns `sharedViewModelFactory`, the ViewModelFactory typed for AnchorSelectionViewModel.
     */
    public static void injectHomeViewModelHolder(MainHomeFragment instance,
                                                 ViewModelFactory<AnchorSelectionViewModel> sharedViewModelFactory) {
        instance.sharedViewModelFactory = sharedViewModelFactory;
    }

    /**
     * Assigns `viewModelFactory`, the ViewModelFactory typed for MainHomeViewModel, which the
     * component builds around its presenter provider.
     */
    public static void injectMainHomeViewModel(MainHomeFragment instance,
                                               ViewModelFactory<MainHomeViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
