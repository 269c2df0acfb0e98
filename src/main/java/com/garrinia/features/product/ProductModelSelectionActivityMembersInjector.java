package com.garrinia.features.product;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.viewmodel.factory.ProviderViewModelFactory;

import dagger.MembersInjector;

/**
 * Each method only assigns one field on the given activity; there are no null checks or ordering
 * rules.
 */
public final class ProductModelSelectionActivityMembersInjector implements MembersInjector<ProductModelSelectionActivity> {

    public static void injectCart(ProductModelSelectionActivity _instance, AddToCartController cartDialogHandler) {
        _instance.cartDialogHandler = cartDialogHandler;
    }

    /**
     * Fully qualified types are used here because these names are not imported.
     */
    public static void injectCartInteraction(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartUiCoordinator orderPipeActions) {
        _instance.orderPipeActions = orderPipeActions;
    }

    public static void injectCartWrapper(ProductModelSelectionActivity _instance, com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor cartWrapper) {
        _instance.cartWrapper = cartWrapper;
    }

    public static void injectHelper(ProductModelSelectionActivity _instance, PriceDisplayHelper priceDisplayHelper) {
        _instance.priceDisplayHelper = priceDisplayHelper;
    }

    public static void injectDataSource(ProductModelSelectionActivity _instance, CartDataSource cartDataSource) {
        _instance.cartDataSource = cartDataSource;
    }

    public static void injectCartView(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartErrorUiHandler cartPopinHandler) {
        _instance.cartPopinHandler = cartPopinHandler;
    }

    public static void injectCartPresenter(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartFrozenUiHandler cartInteractionHandler) {
        _instance.cartInteractionHandler = cartInteractionHandler;
    }

    /**
     * This dependency is stored in the field salesCalculator.
     */
    public static void injectSalesManager(ProductModelSelectionActivity _instance, com.garrinia.business.sales.SalesVisibilityChecker salesCalculator) {
        _instance.salesCalculator = salesCalculator;
    }

    public static void injectViewModelFactory(ProductModelSelectionActivity _instance, ProviderViewModelFactory viewModelFactory) {
        _instance.viewModelFactory = viewModelFactory;
    }

    public static void injectLauncher(ProductModelSelectionActivity _instance, LauncherErrorHandler errorDisplayer) {
        _instance.errorDisplayer = errorDisplayer;
    }

    public static void injectLocale(ProductModelSelectionActivity _instance, com.garrinia.locale.LocaleManager localeHelper) {
        _instance.localeHelper = localeHelper;
    }

    public static void injectOperations(ProductModelSelectionActivity _instance, com.garrinia.business.operations.OperationPreferences operationManager) {
        _instance.operationManager = operationManager;
    }

    public static void injectIntentBuilder(ProductModelSelectionActivity _instance, OrderPipeIntentBuilder routerIntentBuilder) {
        _instance.routerIntentBuilder = routerIntentBuilder;
    }

    /**
     * This dependency is stored in the field stockResultMapper.
     */
    public static void injectStockManager(ProductModelSelectionActivity _instance, com.garrinia.features.product.stock.ProductStockQuantities stockResultMapper) {
        _instance.stockResultMapper = stockResultMapper;
    }
}
