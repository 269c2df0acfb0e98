/*
 * Dagger members injector for ProductModelSelectionActivity. It keeps fourteen providers, and
 * injectMembers takes one value from each and writes it into a matching field of the activity
 * through the static inject methods, which can also be called on their own to set a single field.
 * Because the fields are assigned directly, each target field on the activity must be visible from
 * this package and not final.
 */
package com.garrinia.features.product;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.viewmodel.factory.ProviderViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can be reused across activity instances;
 * each call queries every provider again.
 */
public final class ProductModelSelectionActivityMembersInjector implements MembersInjector<ProductModelSelectionActivity> {
    /**
     * Several provider names differ from the type they supply; this one, for example, supplies an
     * AddToCartController that ends up in cartDialogHandler, so follow the types and the pairing
     * in injectMembers, not the names.
     */
    private final Provider<AddToCartController> cartDialogHandlerProvider;
    private final Provider<com.dornero.cart.interaction.ui.CartUiCoordinator> orderPipeActionsProvider;
    private final Provider<com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor> cartWrapperProvider;
    private final Provider<PriceDisplayHelper> priceDisplayHelperProvider;
    private final Provider<CartDataSource> cartDataSourceProvider;
    private final Provider<com.dornero.cart.interaction.ui.CartErrorUiHandler> cartPopinHandlerProvider;
    private final Provider<com.dornero.cart.interaction.ui.CartFrozenUiHandler> cartInteractionHandlerProvider;
    private final Provider<com.garrinia.business.sales.SalesVisibilityChecker> salesCalculatorProvider;
    private final Provider<ProviderViewModelFactory> viewModelFactoryProvider;
    private final Provider<LauncherErrorHandler> errorDisplayerProvider;
    private final Provider<com.garrinia.locale.LocaleManager> localeHelperProvider;
    private final Provider<com.garrinia.business.operations.OperationPreferences> operationManagerProvider;
    private final Provider<OrderPipeIntentBuilder> routerIntentBuilderProvider;
    private final Provider<com.garrinia.features.product.stock.ProductStockQuantities> stockResultMapperProvider;

    /**
     * Only stores the providers; none is queried until injectMembers runs.
     */
    public ProductModelSelectionActivityMembersInjector(Provider<AddToCartController> cartDialogHandlerProvider, Provider<com.dornero.cart.interaction.ui.CartUiCoordinator> orderPipeActionsProvider, Provider<com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor> cartWrapperProvider, Provider<PriceDisplayHelper> priceDisplayHelperProvider, Provider<CartDataSource> cartDataSourceProvider, Provider<com.dornero.cart.interaction.ui.CartErrorUiHandler> cartPopinHandlerProvider, Provider<com.dornero.cart.interaction.ui.CartFrozenUiHandler> cartInteractionHandlerProvider, Provider<com.garrinia.business.sales.SalesVisibilityChecker> salesCalculatorProvider, Provider<ProviderViewModelFactory> viewModelFactoryProvider, Provider<LauncherErrorHandler> errorDisplayerProvider, Provider<com.garrinia.locale.LocaleManager> localeHelperProvider, Provider<com.garrinia.business.operations.OperationPreferences> operationManagerProvider, Provider<OrderPipeIntentBuilder> routerIntentBuilderProvider, Provider<com.garrinia.features.product.stock.ProductStockQuantities> stockResultMapperProvider) {
        this.cartDialogHandlerProvider = cartDialogHandlerProvider;
        this.orderPipeActionsProvider = orderPipeActionsProvider;
        this.cartWrapperProvider = cartWrapperProvider;
        this.priceDisplayHelperProvider = priceDisplayHelperProvider;
        this.cartDataSourceProvider = cartDataSourceProvider;
        this.cartPopinHandlerProvider = cartPopinHandlerProvider;
        this.cartInteractionHandlerProvider = cartInteractionHandlerProvider;
        this.salesCalculatorProvider = salesCalculatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.errorDisplayerProvider = errorDisplayerProvider;
        this.localeHelperProvider = localeHelperProvider;
        this.operationManagerProvider = operationManagerProvider;
        this.routerIntentBuilderProvider = routerIntentBuilderProvider;
        this.stockResultMapperProvider = stockResultMapperProvider;
    }

    @Override
    public void injectMembers(ProductModelSelectionActivity instance) {
        // Each provider is queried once per injection, in this fixed order; if one throws, the
        // fields before it are already set and the rest keep their previous values.
        injectCart(instance, cartDialogHandlerProvider.get());
        injectCartInteraction(instance, orderPipeActionsProvider.get());
        injectCartWrapper(instance, cartWrapperProvider.get());
        injectHelper(instance, priceDisplayHelperProvider.get());
        injectDataSource(instance, cartDataSourceProvider.get());
        injectCartView(instance, cartPopinHandlerProvider.get());
        injectCartPresenter(instance, cartInteractionHandlerProvider.get());
        injectSalesManager(instance, salesCalculatorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectLauncher(instance, errorDisplayerProvider.get());
        injectLocale(instance, localeHelperProvider.get());
        injectOperations(instance, operationManagerProvider.get());
        injectIntentBuilder(instance, routerIntentBuilderProvider.get());
        injectStockManager(instance, stockResultMapperProvider.get());
    }

    /**
     * Sets cartDialogHandler to the given AddToCartController; the value is stored as passed, null
     * included.
     */
    public static void injectCart(ProductModelSelectionActivity _instance, AddToCartController cartDialogHandler) {
        _instance.cartDialogHandler = cartDialogHandler;
    }

    /**
     * Stores the CartUiCoordinator from orderPipeActionsProvider in orderPipeActions, replacing
     * any earlier value.
     */
    public static void injectCartInteraction(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartUiCoordinator orderPipeActions) {
        _instance.orderPipeActions = orderPipeActions;
    }

    /**
     * Places the AddToCartWrapperInteractor in cartWrapper and can be called without building the
     * injector.
     */
    public static void injectCartWrapper(ProductModelSelectionActivity _instance, com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor cartWrapper) {
        _instance.cartWrapper = cartWrapper;
    }

    /**
     * The method name does not match the field: injectHelper writes priceDisplayHelper.
     */
    public static void injectHelper(ProductModelSelectionActivity _instance, PriceDisplayHelper priceDisplayHelper) {
        _instance.priceDisplayHelper = priceDisplayHelper;
    }

    /**
     * Gives the activity its CartDataSource through the cartDataSource field.
     */
    public static void injectDataSource(ProductModelSelectionActivity _instance, CartDataSource cartDataSource) {
        _instance.cartDataSource = cartDataSource;
    }

    /**
     * Despite the method name, the value is a CartErrorUiHandler, and it lands in
     * cartPopinHandler.
     */
    public static void injectCartView(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartErrorUiHandler cartPopinHandler) {
        _instance.cartPopinHandler = cartPopinHandler;
    }

    /**
     * Writes a CartFrozenUiHandler, supplied by cartInteractionHandlerProvider, into
     * cartInteractionHandler.
     */
    public static void injectCartPresenter(ProductModelSelectionActivity _instance, com.dornero.cart.interaction.ui.CartFrozenUiHandler cartInteractionHandler) {
        _instance.cartInteractionHandler = cartInteractionHandler;
    }

    /**
     * Stores a SalesVisibilityChecker in the field named salesCalculator.
     */
    public static void injectSalesManager(ProductModelSelectionActivity _instance, com.garrinia.business.sales.SalesVisibilityChecker salesCalculator) {
        _instance.salesCalculator = salesCalculator;
    }

    /**
     * Sets the ProviderViewModelFactory that the activity keeps in viewModelFactory.
     */
    public static void injectViewModelFactory(ProductModelSelectionActivity _instance, ProviderViewModelFactory viewModelFactory) {
        _instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The LauncherErrorHandler from errorDisplayerProvider goes into errorDisplayer.
     */
    public static void injectLauncher(ProductModelSelectionActivity _instance, LauncherErrorHandler errorDisplayer) {
        _instance.errorDisplayer = errorDisplayer;
    }

    /**
     * Assigns the LocaleManager to localeHelper.
     */
    public static void injectLocale(ProductModelSelectionActivity _instance, com.garrinia.locale.LocaleManager localeHelper) {
        _instance.localeHelper = localeHelper;
    }

    /**
     * An OperationPreferences value is stored in operationManager.
     */
    public static void injectOperations(ProductModelSelectionActivity _instance, com.garrinia.business.operations.OperationPreferences operationManager) {
        _instance.operationManager = operationManager;
    }

    /**
     * Stores the OrderPipeIntentBuilder in routerIntentBuilder.
     */
    public static void injectIntentBuilder(ProductModelSelectionActivity _instance, OrderPipeIntentBuilder routerIntentBuilder) {
        _instance.routerIntentBuilder = routerIntentBuilder;
    }

    /**
     * Last in the injectMembers order: places the ProductStockQuantities in stockResultMapper.
     */
    public static void injectStockManager(ProductModelSelectionActivity _instance, com.garrinia.features.product.stock.ProductStockQuantities stockResultMapper) {
        _instance.stockResultMapper = stockResultMapper;
    }
}
