/*
 * Builds the objects that the cart, product-page, checkout and drawer screens receive, and pushes
 * them into each screen through static injector calls. The builder checks that a MemberComponent
 * is present, then the constructor stores it and runs initialize, which links a chain of lazy
 * providers ending in the stock view-model provider. Each inject method delegates to a matching
 * populate method, which reads MemberComponent getters and create helpers argument by argument.
 * Nothing built here is cached, so every populate and create call makes new helper objects, while
 * whatever MemberComponent returns is passed through as is. Every getter result except
 * getSchedulerVersion goes through Dagger's checkNotNullFromComponent, so a null binding fails
 * with NullPointerException during injection rather than later in the screen.
 */
package com.garrinia.datasource;

import android.content.Context;

import com.dornero.cart.interaction.domain.AddItemsToCartInteractor;
import com.dornero.cart.interaction.ui.CartErrorUiHandler;
import com.dornero.cart.interaction.ui.CartFrozenUiHandler;
import com.dornero.cart.interaction.ui.CartUiCoordinator;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.base.DrawerActivity;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.cart.AddProductOfferHandler;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.AddProductToQueueDialogFragment;
import com.garrinia.features.cart.AddProductToQueueDialogFragmentInjector;
import com.garrinia.features.cart.AddToCartController;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.MarketplaceCartFactory;
import com.garrinia.features.cart.OcpView;
import com.garrinia.features.cart.OcpViewInjector;
import com.garrinia.features.cart.ReopenOrderDialogFragment;
import com.garrinia.features.cart.ReopenOrderDialogFragmentInjector;
import com.garrinia.features.cart.expired.ExpiredCartDialogFragment;
import com.garrinia.features.cart.expired.ExpiredCartDialogFragmentMembersInjector;
import com.garrinia.features.cart.expired.ExpiredCartService;
import com.garrinia.features.cart.expired.ExpiredCartServiceFactory2;
import com.garrinia.features.cart.service.CartDetailsSync;
import com.garrinia.features.cart.service.CartRefresher;
import com.garrinia.features.cart.service.RefreshCartJobService;
import com.garrinia.features.cart.service.RefreshCartJobServiceMembersInjector;
import com.garrinia.features.cart.service.RefreshCartService;
import com.garrinia.features.cart.service.RefreshCartServiceMembersInjector;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.cart.wrapper.CartWrapperFactory;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.home.drawer.MenuDrawerFragment;
import com.garrinia.features.home.drawer.MenuDrawerFragment_MembersInjector;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.operation.secure.SecuredWebViewActivity;
import com.garrinia.features.operation.webview.OperationWebViewActivity;
import com.garrinia.features.operation.webview.OperationWebViewActivityMembersInjector;
import com.garrinia.features.product.ProductModelSelectionActivity;
import com.garrinia.features.product.ProductModelSelectionActivityMembersInjector;
import com.garrinia.features.product.classic.ClassicProductFragment;
import com.garrinia.features.product.classic.ClassicProductFragmentMembersInjector;
import com.garrinia.features.product.di.CatalogProductStockServiceFactory;
import com.garrinia.features.product.onepage.OnePageProductFragment;
import com.garrinia.features.product.onepage.OnePageProductFragmentMembersInjector;
import com.garrinia.features.product.rosedeal.RosedealProductFragment;
import com.garrinia.features.product.rosedeal.RosedealProductFragmentInjector;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.purchase.CartViewModelFactory;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.purchase.PurchaseActivityMembersInjector;
import com.garrinia.features.purchase.cart.CartFragment;
import com.garrinia.features.purchase.cart.CartFragment_MembersInjector;
import com.garrinia.features.purchase.delivery.ChooseAddressActivity;
import com.garrinia.features.purchase.delivery.ChooseAddressActivityMembersInjector;
import com.garrinia.features.purchase.delivery.DeliveryFragment;
import com.garrinia.features.purchase.delivery.DeliveryFragment_MembersInjector;
import com.garrinia.features.purchase.payment.PaymentActivity;
import com.garrinia.features.purchase.payment.PaymentActivityMembersInjector;
import com.garrinia.features.purchase.payment.PaymentConfirmFragment;
import com.garrinia.features.purchase.payment.PaymentConfirmFragmentMembersInjector;
import com.garrinia.features.purchase.payment.PaymentFragment;
import com.garrinia.features.purchase.payment.PaymentFragmentMembersInjector;
import com.garrinia.features.purchase.payment.PaymentOcpConfirmFragment;
import com.garrinia.features.purchase.payment.PaymentOcpConfirmFragmentMembersInjector;
import com.garrinia.features.purchase.summary.RefundsActivity;
import com.garrinia.features.purchase.summary.RefundsActivityMembersInjector;
import com.garrinia.features.purchase.summary.SummaryFragment;
import com.garrinia.features.purchase.summary.SummaryFragmentMembersInjector;
import com.garrinia.features.purchase.voucher.CartVoucherDialogFragment;
import com.garrinia.features.purchase.voucher.CartVoucherDialogFragmentMembersInjector;
import com.garrinia.features.shared.webview.WebViewActivityMembersInjector;
import com.garrinia.features.shared.webview.WebViewFragmentMembersInjector;
import com.garrinia.manager.abtesting.AbTestConfigFactory;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.remote.CatalogProductStockRemoteImpl;
import com.garrinia.remote.CatalogProductStockRemoteStoreFactory;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheet;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheetMembersInjector;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.viewmodel.StockViewModel;
import com.garrinia.viewmodel.StockViewModelFactory;
import com.garrinia.viewmodel.factory.ProviderViewModelFactory;
import com.garrinia.vpcore.tracking.AnalyticsFactory;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.service.CatalogProductStockService;
import com.garrinia.ws.service.MarketplaceRetrofitService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger component that injects the cart, product and purchase screens with bindings taken from the {@link MemberComponent}.
 */
public final class CartFeatureComponent implements CartComponent {
    /**
     * Source of every binding in this class; create and populate methods call its getters afresh
     * on each use instead of keeping the results, so a value that MemberComponent changes between
     * calls is seen by the next injection.
     */
    public final MemberComponent memberComponent;

    public final CartFeatureComponent selfComponent = this;

    /**
     * Head of the stock-service chain built in initialize: Retrofit feeds the catalog stock
     * service, which feeds the remote store, which feeds the StockViewModel factory.
     */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Provider form of createCatalogStockService; both go through
     * CatalogProductStockServiceFactory, one via create on this provider chain and the other via
     * provideCatalogProductStockService on a Retrofit read directly.
     */
    public Provider<CatalogProductStockService> catalogProductStockServiceProvider;

    /**
     * Provider form of createRemoteService; it is the stock input handed to StockViewModelFactory
     * at the end of initialize.
     */
    public Provider<CatalogProductStockRemoteImpl> remoteServiceProvider;

    /**
     * Lazy access to MemberComponent's add-items interactor; it is the first of the four inputs to
     * cartWrapperProvider, the same source createCartWrapper reads directly.
     */
    public Provider<AddItemsToCartInteractor> addItemsToCartInteractorProvider;

    /**
     * Feeds abTestingManagerProvider only; it must be assigned before AbTestConfigFactory.create
     * runs, otherwise that factory would be handed a null field.
     */
    public Provider<Context> contextProvider;

    /**
     * Carries getSchedulerVersion into both AbTestConfigFactory and MarketplaceCartFactory,
     * matching the value createAbTestingManager and createCartCoordinator pass directly.
     */
    public Provider<Integer> integerProvider;

    /**
     * Provider form of createAbTestingManager, built from the same two inputs: the context and the
     * getSchedulerVersion value.
     */
    public Provider<CartAbTestChecker> abTestingManagerProvider;

    /**
     * Lazy access to MemberComponent's cart repository; third input of cartWrapperProvider, in the
     * same position as getCartRepository in createCartWrapper.
     */
    public Provider<CartRepository2> cartRepositoryProvider;

    /**
     * Lazy access to the marketplace service; first input to MarketplaceCartFactory, as
     * getMarketplaceService is the first argument in createCartCoordinator.
     */
    public Provider<MarketplaceRetrofitService> marketplaceServiceProvider;

    /**
     * Hands out the getMemberStorage result typed as CartSessionManager, so the session given to
     * the marketplace cart is the same member storage that createCartCoordinator passes.
     */
    public Provider<CartSessionManager> sessionProvider;

    /**
     * Provider form of createCartCoordinator: marketplace service, member storage and
     * getSchedulerVersion value, in the same order.
     */
    public Provider<AddProductOfferHandler> cartFacadeProvider;

    /**
     * Provider form of createCartWrapper, with its four inputs in the same order; a change to the
     * AddToCartWrapperInteractor inputs needs the same change in both places or the two paths will
     * build different wrappers.
     */
    public Provider<AddToCartWrapperInteractor> cartWrapperProvider;

    /**
     * Schedulers source for the StockViewModel factory; like the other nested providers it reads
     * MemberComponent only when get is called.
     */
    public Provider<SchedulersProvider> schedulersProvider;

    /**
     * End of the provider chain; within this class it is read only by createViewModelFactory, so
     * only screens given that factory reach the graph built in initialize.
     */
    public Provider<StockViewModel> viewModelProvider;

    /**
     * The field is final and so is set here; initialize takes the parameter itself, so it does not
     * depend on the field being assigned first. A null argument is not rejected here and only
     * fails with NullPointerException when the first getter is called; the builder's checks are
     * what stop it.
     */
    public CartFeatureComponent(MemberComponent memberComponentParam) {
        this.memberComponent = memberComponentParam;
        initialize(memberComponentParam);
    }

    /**
     * Each call returns a new builder holding no MemberComponent; build fails until
     * withMemberComponent has been given one.
     */
    public static CartComponent.Builder createBuilder() {
        return new CartComponentBuilder();
    }

    /**
     * Assignment order matters: every provider is stored before any factory call that takes it,
     * since passing a field that has not been assigned yet would hand that factory null. The
     * nested providers below call MemberComponent only inside their get methods, not while they
     * are being built.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final MemberComponent memberComponentParam) {
        // Lines from here to the remote store link Retrofit to CatalogProductStockService to
        // CatalogProductStockRemoteImpl, mirroring createCatalogStockService and
        // createRemoteService.
        this.retrofitProvider = new RetrofitProvider(memberComponentParam);
        this.catalogProductStockServiceProvider = CatalogProductStockServiceFactory.create(this.retrofitProvider);
        this.remoteServiceProvider = CatalogProductStockRemoteStoreFactory.create(this.catalogProductStockServiceProvider);
        // This line and the ones up to the cart wrapper gather the four wrapper inputs:
        // interactor, A/B checker, cart repository and marketplace cart handler.
        this.addItemsToCartInteractorProvider = new AddItemsToCartInteractorProvider(memberComponentParam);
        this.contextProvider = new ContextProvider(memberComponentParam);
        this.integerProvider = new IntegerProvider(memberComponentParam);
        // Needs contextProvider and integerProvider from the two lines above; swapping the order
        // would pass nulls into the A/B checker factory.
        this.abTestingManagerProvider = AbTestConfigFactory.create(this.contextProvider, this.integerProvider);
        this.cartRepositoryProvider = new CartRepositoryProvider(memberComponentParam);
        this.marketplaceServiceProvider = new MarketplaceServiceProvider(memberComponentParam);
        this.sessionProvider = new SessionProvider(memberComponentParam);
        // Marketplace service, session and getSchedulerVersion value, matching the argument order
        // of createCartCoordinator.
        this.cartFacadeProvider = MarketplaceCartFactory.create(this.marketplaceServiceProvider, this.sessionProvider, this.integerProvider);
        // All four wrapper inputs must already be assigned, which is why this comes after the A/B,
        // repository and marketplace-cart lines.
        this.cartWrapperProvider = CartWrapperFactory.create(this.addItemsToCartInteractorProvider, this.abTestingManagerProvider, this.cartRepositoryProvider, this.cartFacadeProvider);
        this.schedulersProvider = new SchedulersProviderFactory(memberComponentParam);
        // The raw Provider cast drops the generic type so the call compiles against the factory's
        // parameter type; the unchecked warning it causes is what the annotation on initialize
        // silences. The analytics input comes from AnalyticsFactory.getInstance, not from
        // MemberComponent.
        this.viewModelProvider = StockViewModelFactory.create((Provider) this.remoteServiceProvider, this.cartWrapperProvider, AnalyticsFactory.getInstance(), this.schedulersProvider);
    }

    /**
     * Each inject method hands the screen to its populate counterpart and ignores the returned
     * instance; populate returns it only so it can be used inline.
     */
    @Override
    public void injectOnePageProductFragment(OnePageProductFragment onePageProductFragmentParam) {
        populateOnePageProductFragment(onePageProductFragmentParam);
    }

    /**
     * Router-backed intent builder, new on each call; the three product fragments, the
     * model-selection screen and createCartInteractionPresenter each get their own.
     */
    public final OrderPipeIntentBuilder createIntentBuilder() {
        return new OrderPipeIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    /**
     * OcpView receives a single value, the cache source.
     */
    @Override
    public void injectOcpView(OcpView ocpViewParam) {
        populateOcpView(ocpViewParam);
    }

    /**
     * Called once per drawer-based screen for injectPostSalesIntentBuilder and once by
     * populatePaymentConfirmFragment; each call wraps the router anew.
     */
    public final OrdersIntentBuilder createPostSalesIntentBuilder() {
        return new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    @Override
    public void injectClassicProductFragment(ClassicProductFragment classicProductFragmentParam) {
        populateClassicProductFragment(classicProductFragmentParam);
    }

    /**
     * Wraps the provider built in initialize; only populateProductModelSelectionActivity calls
     * this.
     */
    public final ProviderViewModelFactory createViewModelFactory() {
        return new ProviderViewModelFactory(viewModelProvider);
    }

    /**
     * Combines a new AddProductResultHandler, the cache source and a new LauncherErrorHandler;
     * only the model-selection screen receives it, so its LauncherErrorHandler is separate from
     * the one injected into that screen's launcher.
     */
    public final AddToCartController createCartLauncher() {
        return new AddToCartController(new AddProductResultHandler(), Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()), new LauncherErrorHandler());
    }

    /**
     * CartViewModelFactory gets a fresh CartDetailsSync plus the cache source; PurchaseActivity is
     * its only receiver.
     */
    public final CartViewModelFactory createPurchaseHelper() {
        return new CartViewModelFactory(createCartServiceHelper(), Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
    }

    /**
     * Builds its own CartFrozenUiHandler and CartErrorUiHandler, so a screen that also injects a
     * presenter and error view separately, as the model-selection screen does, ends up with two
     * distinct instances of each.
     */
    public final CartUiCoordinator createCartInteractionUi() {
        return new CartUiCoordinator(createCartInteractionPresenter(), new CartErrorUiHandler());
    }

    /**
     * RegistrationInfoDataSource made from context and locale; every drawer-based populate passes
     * one to injectRepository, so a screen gets its own instance on each injection.
     */
    public final RegistrationInfoDataSource createToolbarHelper() {
        return new RegistrationInfoDataSource(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()), Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
    }

    /**
     * Builds the same wrapper as cartWrapperProvider but directly, making a new CartAbTestChecker
     * and AddProductOfferHandler on every call; the classic, one-page and Rosedeal fragments and
     * the model-selection screen each receive one.
     */
    public final AddToCartWrapperInteractor createCartWrapper() {
        return new AddToCartWrapperInteractor(Preconditions.checkNotNullFromComponent(this.memberComponent.getAddItemsToCartInteractor()), createAbTestingManager(), Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()), createCartCoordinator());
    }

    /**
     * TrackingUrlBuilder from the context alone; populateOperationWebViewActivity and
     * populatePaymentFragment each call this twice, so the two fields they fill hold different
     * instances.
     */
    public final TrackingUrlBuilder createTrackingHelper() {
        return new TrackingUrlBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()));
    }

    /**
     * Each call builds a new OperationPreferences through createOperationsHelper and adds the
     * getSchedulerVersion value; createSalesUseCase wraps one of these.
     */
    public final PriceDisplayHelper createCartUtils() {
        return new PriceDisplayHelper(createOperationsHelper(), this.memberComponent.getSchedulerVersion());
    }

    /**
     * Member storage and cart providing service, the same two sources createCartRefresher uses,
     * without the context.
     */
    public final CartDetailsSync createCartServiceHelper() {
        return new CartDetailsSync(Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()), Preconditions.checkNotNullFromComponent(this.memberComponent.getCartProvidingService()));
    }

    /**
     * Reads four MemberComponent getters per call: the router through createIntentBuilder, then
     * the unlock-cart and cart-refresh interactors and the frozen-cart tracker; the CrashReporter
     * is always new.
     */
    public final CartFrozenUiHandler createCartInteractionPresenter() {
        return new CartFrozenUiHandler(createIntentBuilder(), Preconditions.checkNotNullFromComponent(this.memberComponent.getUnlockCartInteractor()), Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRefreshInteractor()), Preconditions.checkNotNullFromComponent(this.memberComponent.getFrozenCartEventsTracker()), new CrashReporter());
    }

    /**
     * Context, member storage and cart providing service; both refresh services call this, so each
     * gets its own refresher.
     */
    public final CartRefresher createCartRefresher() {
        return new CartRefresher(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()), Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()), Preconditions.checkNotNullFromComponent(this.memberComponent.getCartProvidingService()));
    }

    /**
     * New remote store over a new catalog stock service on each call; every product fragment and
     * CartFragment gets a private one, unlike the provider-backed one that reaches the view model.
     */
    public final CatalogProductStockRemoteImpl createRemoteService() {
        return new CatalogProductStockRemoteImpl(createCatalogStockService());
    }

    /**
     * Reads Retrofit directly and passes it to the factory's static provide method; the provider
     * chain in initialize goes through the same factory's create method instead.
     */
    public final CatalogProductStockService createCatalogStockService() {
        return CatalogProductStockServiceFactory.provideCatalogProductStockService(Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofit()));
    }

    /**
     * CartOperationChecker built from the cache source; CartFragment, PaymentFragment,
     * PaymentOcpConfirmFragment and SummaryFragment receive it under different field names.
     */
    public final CartOperationChecker createDataSource() {
        return new CartOperationChecker(Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
    }

    /**
     * Chain of three new objects per call: SalesVisibilityChecker wraps a PriceDisplayHelper,
     * which wraps an OperationPreferences.
     */
    public final SalesVisibilityChecker createSalesUseCase() {
        return new SalesVisibilityChecker(createCartUtils());
    }

    /**
     * Built from Retrofit through the factory's static provide method; only the expired-cart
     * dialog receives it.
     */
    public final ExpiredCartService createExpiredCartService() {
        return ExpiredCartServiceFactory2.provideExpiredCartService(Preconditions.checkNotNullFromComponent(this.memberComponent.getRetrofit()));
    }

    /**
     * Takes only the context, unlike createAbTestingManager, which also takes getSchedulerVersion;
     * PurchaseActivity is its one receiver.
     */
    public final CatalogAbTestChecker createAbTestingHelper() {
        return new CatalogAbTestChecker(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()));
    }

    /**
     * Router-backed, new per call; used once in each of the eleven populate methods that fill the
     * DrawerActivity fields.
     */
    public final HelpIntentBuilder createHelpIntentBuilder() {
        return new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    /**
     * Three steps: the cache source, the cart repository and a new LauncherErrorHandler; no create
     * helper is involved.
     */
    public final AddProductToQueueDialogFragment populateAddProductToQueueDialog(AddProductToQueueDialogFragment instance) {
        AddProductToQueueDialogFragmentInjector.injectStockAlertDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        AddProductToQueueDialogFragmentInjector.injectQueueService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        AddProductToQueueDialogFragmentInjector.injectErrorHandler(instance, new LauncherErrorHandler());
        return instance;
    }

    /**
     * Getters are paired by the code, not the injector names: getMemberStorage goes to
     * injectCartRepository and getCartRepository to injectDeliveryPassService, so when changing
     * one check the injector's parameter type rather than its name.
     */
    public final CartFragment populateCartFragment(CartFragment instance) {
        CartFragment_MembersInjector.injectCartStore(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        CartFragment_MembersInjector.injectCartRepository(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        CartFragment_MembersInjector.injectDeliveryPassService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        CartFragment_MembersInjector.injectErrorHandler(instance, new LauncherErrorHandler());
        CartFragment_MembersInjector.injectStockRemoteStore(instance, createRemoteService());
        CartFragment_MembersInjector.injectStockManager(instance, new ProductStockQuantities());
        CartFragment_MembersInjector.injectCartConfig(instance, createDataSource());
        // getSchedulerVersion is the one MemberComponent value passed without
        // checkNotNullFromComponent, here and in every other populate method that uses it.
        CartFragment_MembersInjector.injectCartMode(instance, this.memberComponent.getSchedulerVersion());
        return instance;
    }

    /**
     * Member storage fills the data-source field and the cache source fills the product
     * data-source field.
     */
    public final CartVoucherDialogFragment populateCartVoucherDialog(CartVoucherDialogFragment instance) {
        CartVoucherDialogFragmentMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        CartVoucherDialogFragmentMembersInjector.injectProductDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        return instance;
    }

    /**
     * Fifteen steps: the twelve DrawerActivity injections, the two ToolbarBaseActivity ones, then
     * the screen's own cache source, with base-class fields filled before the screen's own.
     */
    public final ChooseAddressActivity populateChooseAddressActivity(ChooseAddressActivity instance) {
        // This twelve-line DrawerActivity block is repeated verbatim in eleven populate methods; a
        // new DrawerActivity field must be added to each of them or those screens will be left
        // without it.
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        // Together with the help and post-sales builders two lines below, this block reads
        // getRouter three times per screen, once for each of the three router consumers.
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        // The theme and cart-toolbar pair appears in ten populate methods, every drawer-based one
        // except populateDrawerActivity.
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        ChooseAddressActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        return instance;
    }

    /**
     * Twelve steps; it is the only product fragment that also receives a PriceDisplayHelper, and
     * it gets a separate OperationPreferences besides the one inside that helper.
     */
    public final ClassicProductFragment populateClassicProductFragment(ClassicProductFragment instance) {
        ClassicProductFragmentMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        ClassicProductFragmentMembersInjector.injectCartHelper(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        ClassicProductFragmentMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        ClassicProductFragmentMembersInjector.injectStockManager(instance, new ProductStockQuantities());
        ClassicProductFragmentMembersInjector.injectStockRemoteStore(instance, createRemoteService());
        ClassicProductFragmentMembersInjector.injectProductPriceHelper(instance, createCartUtils());
        ClassicProductFragmentMembersInjector.injectOperationsManager(instance, createOperationsHelper());
        // Same getSchedulerVersion value that the one-page fragment receives as its selected
        // position and the Rosedeal fragment as its quantity.
        ClassicProductFragmentMembersInjector.injectSourceId(instance, this.memberComponent.getSchedulerVersion());
        ClassicProductFragmentMembersInjector.injectOperationService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getOperationService()));
        ClassicProductFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLogger()));
        // getCartRepository is read twice for this fragment, two lines above and again inside
        // createCartWrapper, and getMemberStorage once through createCartCoordinator.
        ClassicProductFragmentMembersInjector.injectCartWrapper(instance, createCartWrapper());
        ClassicProductFragmentMembersInjector.injectIntentBuilder(instance, createIntentBuilder());
        return instance;
    }

    /**
     * Four steps: cache source, member storage, cart address service and a new
     * LauncherErrorHandler.
     */
    public final DeliveryFragment populateDeliveryFragment(DeliveryFragment instance) {
        DeliveryFragment_MembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        DeliveryFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DeliveryFragment_MembersInjector.injectService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartAddressService()));
        DeliveryFragment_MembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        return instance;
    }

    /**
     * Only the cache source is injected.
     */
    public final DeliveryPassBottomSheet populateDeliveryPassSheet(DeliveryPassBottomSheet instance) {
        DeliveryPassBottomSheetMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        return instance;
    }

    @Override
    public void injectDeliveryFragment(DeliveryFragment deliveryFragmentParam) {
        populateDeliveryFragment(deliveryFragmentParam);
    }

    /**
     * The only drawer-based populate that stops after the twelve DrawerActivity steps, without the
     * toolbar pair.
     */
    public final DrawerActivity populateDrawerActivity(DrawerActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        return instance;
    }

    @Override
    public void injectReopenOrderDialogFragment(ReopenOrderDialogFragment reopenOrderDialogFragmentParam) {
        populateReopenOrderDialog(reopenOrderDialogFragmentParam);
    }

    /**
     * Member storage, a fresh ExpiredCartService over Retrofit and a new LauncherErrorHandler.
     */
    public final ExpiredCartDialogFragment populateExpiredCartDialog(ExpiredCartDialogFragment instance) {
        ExpiredCartDialogFragmentMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        ExpiredCartDialogFragmentMembersInjector.injectService(instance, createExpiredCartService());
        ExpiredCartDialogFragmentMembersInjector.injectErrorHandler(instance, new LauncherErrorHandler());
        return instance;
    }

    @Override
    public void injectPurchaseActivity(PurchaseActivity purchaseActivityParam) {
        populatePurchaseActivity(purchaseActivityParam);
    }

    /**
     * Reads locale, app info and the premium-member interactor like the drawer block, plus the
     * schedulers getter directly rather than through schedulersProvider.
     */
    public final MenuDrawerFragment populateMenuDrawerFragment(MenuDrawerFragment instance) {
        MenuDrawerFragment_MembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        MenuDrawerFragment_MembersInjector.injectVpcoreApp(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        MenuDrawerFragment_MembersInjector.injectSchedulers(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getSchedulers()));
        MenuDrawerFragment_MembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        return instance;
    }

    @Override
    public void injectSecuredWebViewActivity(SecuredWebViewActivity securedWebViewActivityParam) {
        populateSecuredWebViewActivity(securedWebViewActivityParam);
    }

    /**
     * Only the cache source, the same single step as the delivery-pass sheet.
     */
    public final OcpView populateOcpView(OcpView instance) {
        OcpViewInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        return instance;
    }

    @Override
    public void injectOperationWebViewActivity(OperationWebViewActivity operationWebViewActivityParam) {
        populateOperationWebViewActivity(operationWebViewActivityParam);
    }

    /**
     * Matches populateClassicProductFragment step for step but has eleven steps, lacking the
     * price-helper one; its router field receives the OrderPipeIntentBuilder.
     */
    public final OnePageProductFragment populateOnePageProductFragment(OnePageProductFragment instance) {
        OnePageProductFragmentMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        OnePageProductFragmentMembersInjector.injectCartRepository(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        OnePageProductFragmentMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        OnePageProductFragmentMembersInjector.injectStockManager(instance, new ProductStockQuantities());
        OnePageProductFragmentMembersInjector.injectStockRemoteStore(instance, createRemoteService());
        OnePageProductFragmentMembersInjector.injectBusinessOperation(instance, createOperationsHelper());
        // The getSchedulerVersion value again, under an injector named for a selected position.
        OnePageProductFragmentMembersInjector.injectSelectedPosition(instance, this.memberComponent.getSchedulerVersion());
        OnePageProductFragmentMembersInjector.injectOperationService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getOperationService()));
        OnePageProductFragmentMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLogger()));
        OnePageProductFragmentMembersInjector.injectCartWrapper(instance, createCartWrapper());
        OnePageProductFragmentMembersInjector.injectRouter(instance, createIntentBuilder());
        return instance;
    }

    @Override
    public void injectRosedealProductFragment(RosedealProductFragment rosedealProductFragmentParam) {
        populateRosedealProductFragment(rosedealProductFragmentParam);
    }

    /**
     * Drawer block plus toolbar pair only, the same fourteen steps as
     * populateProductCatalogActivity and populateToolbarBaseActivity.
     */
    public final OperationActivity populateOperationActivity(OperationActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        return instance;
    }

    @Override
    public void injectCartFragment(CartFragment cartFragmentParam) {
        populateCartFragment(cartFragmentParam);
    }

    /**
     * Eighteen steps: drawer block, toolbar pair, the WebViewActivity pair, then two of its own;
     * createTrackingHelper runs twice and getMemberStorage is read twice, once in the drawer block
     * and once for the cart data source.
     */
    public final OperationWebViewActivity populateOperationWebViewActivity(OperationWebViewActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        WebViewActivityMembersInjector.injectSecureUrlProvider(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getSecureUrlProvider()));
        WebViewActivityMembersInjector.injectTrackingManager(instance, createTrackingHelper());
        OperationWebViewActivityMembersInjector.setCartDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        OperationWebViewActivityMembersInjector.setUrlBuilder(instance, createTrackingHelper());
        return instance;
    }

    @Override
    public void injectMenuDrawerFragment(MenuDrawerFragment menuDrawerFragmentParam) {
        populateMenuDrawerFragment(menuDrawerFragmentParam);
    }

    /**
     * Eighteen steps; after the shared blocks, the cache source becomes the user data source and
     * member storage the order data source, then the cart providing service and app config follow.
     */
    public final PaymentActivity populatePaymentActivity(PaymentActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        PaymentActivityMembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        PaymentActivityMembersInjector.injectOrderDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        PaymentActivityMembersInjector.injectCartService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartProvidingService()));
        PaymentActivityMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppConfig()));
        return instance;
    }

    @Override
    public void injectOperationActivity(OperationActivity operationActivityParam) {
        populateOperationActivity(operationActivityParam);
    }

    /**
     * A single step: a new router-backed OrdersIntentBuilder.
     */
    public final PaymentConfirmFragment populatePaymentConfirmFragment(PaymentConfirmFragment instance) {
        PaymentConfirmFragmentMembersInjector.injectIntentBuilder(instance, createPostSalesIntentBuilder());
        return instance;
    }

    @Override
    public void injectSummaryFragment(SummaryFragment summaryFragmentParam) {
        populateSummaryFragment(summaryFragmentParam);
    }

    /**
     * Base WebViewFragment fields first, then its own; the tracking manager and tracking URL
     * builder are two separate TrackingUrlBuilder instances from two createTrackingHelper calls.
     */
    public final PaymentFragment populatePaymentFragment(PaymentFragment instance) {
        WebViewFragmentMembersInjector.injectSecureUrlProvider(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getSecureUrlProvider()));
        WebViewFragmentMembersInjector.injectTrackingManager(instance, createTrackingHelper());
        PaymentFragmentMembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        PaymentFragmentMembersInjector.injectSessionDataSource(instance, createDataSource());
        PaymentFragmentMembersInjector.injectTrackingUrlBuilder(instance, createTrackingHelper());
        return instance;
    }

    @Override
    public void injectRefreshCartService(RefreshCartService refreshCartServiceParam) {
        populateRefreshCartService(refreshCartServiceParam);
    }

    /**
     * Same WebViewFragment pair as populatePaymentFragment, then only the CartOperationChecker
     * from createDataSource.
     */
    public final PaymentOcpConfirmFragment populatePaymentOcpConfirmFragment(PaymentOcpConfirmFragment instance) {
        WebViewFragmentMembersInjector.injectSecureUrlProvider(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getSecureUrlProvider()));
        WebViewFragmentMembersInjector.injectTrackingManager(instance, createTrackingHelper());
        PaymentOcpConfirmFragmentMembersInjector.injectSessionDataSource(instance, createDataSource());
        return instance;
    }

    @Override
    public void injectRefundsActivity(RefundsActivity refundsActivityParam) {
        populateRefundsActivity(refundsActivityParam);
    }

    /**
     * Fourteen steps with nothing screen-specific after the toolbar pair.
     */
    public final ProductCatalogActivity populateProductCatalogActivity(ProductCatalogActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        return instance;
    }

    @Override
    public void injectPaymentActivity(PaymentActivity paymentActivityParam) {
        populatePaymentActivity(paymentActivityParam);
    }

    /**
     * Twenty-eight steps, the largest populate here. Within its last fourteen, three
     * OperationPreferences are built (operations, helper and the helper inside the sales checker),
     * three OrderPipeIntentBuilders (the intent builder plus one in each presenter), two
     * CartFrozenUiHandlers and two CartErrorUiHandlers.
     */
    public final ProductModelSelectionActivity populateProductModelSelectionActivity(ProductModelSelectionActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        // The only screen that receives the provider-backed view-model factory and through it the
        // graph set up in initialize.
        ProductModelSelectionActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
        ProductModelSelectionActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        ProductModelSelectionActivityMembersInjector.injectLauncher(instance, new LauncherErrorHandler());
        ProductModelSelectionActivityMembersInjector.injectStockManager(instance, new ProductStockQuantities());
        ProductModelSelectionActivityMembersInjector.injectOperations(instance, createOperationsHelper());
        ProductModelSelectionActivityMembersInjector.injectHelper(instance, createCartUtils());
        ProductModelSelectionActivityMembersInjector.injectSalesManager(instance, createSalesUseCase());
        ProductModelSelectionActivityMembersInjector.injectIntentBuilder(instance, createIntentBuilder());
        ProductModelSelectionActivityMembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        // The coordinator carries its own presenter and error handler, which are distinct from the
        // ones injected on the next two lines.
        ProductModelSelectionActivityMembersInjector.injectCartInteraction(instance, createCartInteractionUi());
        ProductModelSelectionActivityMembersInjector.injectCartPresenter(instance, createCartInteractionPresenter());
        ProductModelSelectionActivityMembersInjector.injectCartView(instance, new CartErrorUiHandler());
        ProductModelSelectionActivityMembersInjector.injectCartWrapper(instance, createCartWrapper());
        // createCartLauncher builds a second LauncherErrorHandler, apart from the one injected
        // into the launcher field above.
        ProductModelSelectionActivityMembersInjector.injectCart(instance, createCartLauncher());
        return instance;
    }

    @Override
    public void injectDeliveryPassBottomSheet(DeliveryPassBottomSheet deliveryPassBottomSheetParam) {
        populateDeliveryPassSheet(deliveryPassBottomSheetParam);
    }

    /**
     * Nineteen steps; the screen's own five are the cache source, the purchase view-model factory,
     * a new LauncherErrorHandler, the catalog A/B checker and the form validator.
     */
    public final PurchaseActivity populatePurchaseActivity(PurchaseActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        PurchaseActivityMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        PurchaseActivityMembersInjector.injectViewModelFactory(instance, createPurchaseHelper());
        PurchaseActivityMembersInjector.injectLauncherErrorHandler(instance, new LauncherErrorHandler());
        PurchaseActivityMembersInjector.injectCatalogAbTestChecker(instance, createAbTestingHelper());
        PurchaseActivityMembersInjector.injectFormsManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getFormValidator()));
        return instance;
    }

    @Override
    public void injectChooseAddressActivity(ChooseAddressActivity chooseAddressActivityParam) {
        populateChooseAddressActivity(chooseAddressActivityParam);
    }

    /**
     * Same two steps as populateRefreshCartService: member storage and a new CartRefresher.
     */
    public final RefreshCartJobService populateRefreshCartJobService(RefreshCartJobService instance) {
        RefreshCartJobServiceMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        RefreshCartJobServiceMembersInjector.injectRefreshHelper(instance, createCartRefresher());
        return instance;
    }

    @Override
    public void injectCartVoucherDialogFragment(CartVoucherDialogFragment cartVoucherDialogFragmentParam) {
        populateCartVoucherDialog(cartVoucherDialogFragmentParam);
    }

    /**
     * Each injection builds its own CartRefresher, so this service and the job service never share
     * one.
     */
    public final RefreshCartService populateRefreshCartService(RefreshCartService instance) {
        RefreshCartServiceMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        RefreshCartServiceMembersInjector.injectRefreshHelper(instance, createCartRefresher());
        return instance;
    }

    @Override
    public void injectRefreshCartJobService(RefreshCartJobService refreshCartJobServiceParam) {
        populateRefreshCartJobService(refreshCartJobServiceParam);
    }

    /**
     * After the shared blocks, the cache source fills the cart data source and member storage
     * fills the order data source, as on the payment screen.
     */
    public final RefundsActivity populateRefundsActivity(RefundsActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        RefundsActivityMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        RefundsActivityMembersInjector.injectOrderDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        return instance;
    }

    @Override
    public void injectProductModelSelectionActivity(ProductModelSelectionActivity productModelSelectionActivityParam) {
        populateProductModelSelectionActivity(productModelSelectionActivityParam);
    }

    /**
     * Cache source, cart repository and a new LauncherErrorHandler, the same shape as
     * populateAddProductToQueueDialog.
     */
    public final ReopenOrderDialogFragment populateReopenOrderDialog(ReopenOrderDialogFragment instance) {
        ReopenOrderDialogFragmentInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        ReopenOrderDialogFragmentInjector.injectCartRepository(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        ReopenOrderDialogFragmentInjector.injectErrorHandler(instance, new LauncherErrorHandler());
        return instance;
    }

    @Override
    public void injectToolbarBaseActivity(ToolbarBaseActivity toolbarBaseActivityParam) {
        populateToolbarBaseActivity(toolbarBaseActivityParam);
    }

    /**
     * Same eleven steps as the one-page fragment; the stock manager is injected as the stock
     * service and the remote store as the stock store.
     */
    public final RosedealProductFragment populateRosedealProductFragment(RosedealProductFragment instance) {
        RosedealProductFragmentInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        RosedealProductFragmentInjector.injectCart(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartRepository()));
        RosedealProductFragmentInjector.injectLauncher(instance, new LauncherErrorHandler());
        RosedealProductFragmentInjector.injectStockService(instance, new ProductStockQuantities());
        RosedealProductFragmentInjector.injectStockStore(instance, createRemoteService());
        RosedealProductFragmentInjector.injectOperations(instance, createOperationsHelper());
        // The getSchedulerVersion value, injected here under a quantity name.
        RosedealProductFragmentInjector.injectQuantity(instance, this.memberComponent.getSchedulerVersion());
        RosedealProductFragmentInjector.injectOperationService(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getOperationService()));
        RosedealProductFragmentInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLogger()));
        RosedealProductFragmentInjector.injectCartWrapper(instance, createCartWrapper());
        RosedealProductFragmentInjector.injectRouter(instance, createIntentBuilder());
        return instance;
    }

    @Override
    public void injectDrawerActivity(DrawerActivity drawerActivityParam) {
        populateDrawerActivity(drawerActivityParam);
    }

    /**
     * populateOperationWebViewActivity without its last two steps: sixteen injections ending with
     * the WebViewActivity pair.
     */
    public final SecuredWebViewActivity populateSecuredWebViewActivity(SecuredWebViewActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        WebViewActivityMembersInjector.injectSecureUrlProvider(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getSecureUrlProvider()));
        WebViewActivityMembersInjector.injectTrackingManager(instance, createTrackingHelper());
        return instance;
    }

    @Override
    public void injectAddProductToQueueDialogFragment(AddProductToQueueDialogFragment addProductToQueueDialogFragmentParam) {
        populateAddProductToQueueDialog(addProductToQueueDialogFragmentParam);
    }

    /**
     * The only caller of createOrderIntentBuilder; the delivery data source is the
     * CartOperationChecker from createDataSource.
     */
    public final SummaryFragment populateSummaryFragment(SummaryFragment instance) {
        SummaryFragmentMembersInjector.injectCartDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCacheSource()));
        SummaryFragmentMembersInjector.injectOrderDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        SummaryFragmentMembersInjector.injectDeliveryDataSource(instance, createDataSource());
        SummaryFragmentMembersInjector.injectIntentBuilder(instance, createOrderIntentBuilder());
        return instance;
    }

    @Override
    public void injectProductCatalogActivity(ProductCatalogActivity productCatalogActivityParam) {
        populateProductCatalogActivity(productCatalogActivityParam);
    }

    /**
     * Drawer block plus toolbar pair, fourteen steps, the same as populateOperationActivity.
     */
    public final ToolbarBaseActivity populateToolbarBaseActivity(ToolbarBaseActivity instance) {
        DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()));
        DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAuthenticator()));
        DrawerActivityMembersInjector.injectRepository(instance, createToolbarHelper());
        DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getPremiumMemberInformationInteractor()));
        DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getResetCartInteractor()));
        DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getLocale()));
        DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
        DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getAppInfo()));
        DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
        DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getIntentBuilder()));
        DrawerActivityMembersInjector.injectIntentBuilder(instance, createHelpIntentBuilder());
        DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, createPostSalesIntentBuilder());
        ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getTheme()));
        ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(this.memberComponent.getCartToolbarDelegate()));
        return instance;
    }

    @Override
    public void injectPaymentConfirmFragment(PaymentConfirmFragment paymentConfirmFragmentParam) {
        populatePaymentConfirmFragment(paymentConfirmFragmentParam);
    }

    /**
     * Direct counterpart of cartFacadeProvider: marketplace service, member storage and
     * getSchedulerVersion value, in that order; reached only through createCartWrapper.
     */
    public final AddProductOfferHandler createCartCoordinator() {
        return new AddProductOfferHandler(Preconditions.checkNotNullFromComponent(this.memberComponent.getMarketplaceService()), Preconditions.checkNotNullFromComponent(this.memberComponent.getMemberStorage()), this.memberComponent.getSchedulerVersion());
    }

    @Override
    public void injectPaymentOcpConfirmFragment(PaymentOcpConfirmFragment paymentOcpConfirmFragmentParam) {
        populatePaymentOcpConfirmFragment(paymentOcpConfirmFragmentParam);
    }

    /**
     * Fourth router-only intent builder alongside the order-pipe, post-sales and help ones; each
     * call wraps the router anew.
     */
    public final MiscIntentBuilder createOrderIntentBuilder() {
        return new MiscIntentBuilder(Preconditions.checkNotNullFromComponent(this.memberComponent.getRouter()));
    }

    @Override
    public void injectExpiredCartDialogFragment(ExpiredCartDialogFragment expiredCartDialogFragmentParam) {
        populateExpiredCartDialog(expiredCartDialogFragmentParam);
    }

    /**
     * Direct counterpart of abTestingManagerProvider; reached only through createCartWrapper, so
     * each wrapper gets its own checker.
     */
    public final CartAbTestChecker createAbTestingManager() {
        return new CartAbTestChecker(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()), this.memberComponent.getSchedulerVersion());
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragmentParam) {
        populatePaymentFragment(paymentFragmentParam);
    }

    /**
     * Leaf of several chains: createCartUtils and the classic, one-page, Rosedeal and
     * model-selection populate methods each build a new one from the context.
     */
    public final OperationPreferences createOperationsHelper() {
        return new OperationPreferences(Preconditions.checkNotNullFromComponent(this.memberComponent.getContext()));
    }

    /**
     * Holds the MemberComponent until build; it may be built more than once, and each build makes
     * a separate component with its own provider graph.
     */
    public static final class CartComponentBuilder implements CartComponent.Builder {
        /**
         * Null until withMemberComponent succeeds; build checks it.
         */
        public MemberComponent component;

        @Override
        public CartComponentBuilder withMemberComponent(MemberComponent memberComponentParam) {
            // A null argument throws NullPointerException here; a second call replaces the stored
            // component, and returning this lets the calls be chained.
            this.component = Preconditions.checkNotNull(memberComponentParam);
            return this;
        }

        @Override
        public CartComponent build() {
            // Throws IllegalStateException naming MemberComponent if withMemberComponent was never
            // called, so a component is never built without its source.
            Preconditions.checkBuilderRequirement(component, MemberComponent.class);
            return new CartFeatureComponent(component);
        }
    }

    /**
     * Wraps one MemberComponent getter; each get reads it again with nothing cached, and a null
     * result throws NullPointerException at that moment, not when the provider is built.
     */
    public static final class RetrofitProvider implements Provider<Retrofit> {
        public final MemberComponent component;

        public RetrofitProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromComponent(this.component.getRetrofit());
        }
    }

    /**
     * Same re-read-on-every-get pattern as RetrofitProvider, for the add-items interactor.
     */
    public static final class AddItemsToCartInteractorProvider implements Provider<AddItemsToCartInteractor> {
        public final MemberComponent component;

        public AddItemsToCartInteractorProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public AddItemsToCartInteractor get() {
            return Preconditions.checkNotNullFromComponent(this.component.getAddItemsToCartInteractor());
        }
    }

    /**
     * Same pattern for the context; AbTestConfigFactory is the consumer in initialize.
     */
    public static final class ContextProvider implements Provider<Context> {
        public final MemberComponent component;

        public ContextProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(this.component.getContext());
        }
    }

    /**
     * Unlike the other nested providers it returns getSchedulerVersion without
     * checkNotNullFromComponent, matching how every direct use in this class passes that value.
     */
    public static final class IntegerProvider implements Provider<Integer> {
        public final MemberComponent component;

        public IntegerProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public Integer get() {
            return this.component.getSchedulerVersion();
        }
    }

    /**
     * Same pattern for the cart repository getter.
     */
    public static final class CartRepositoryProvider implements Provider<CartRepository2> {
        public final MemberComponent component;

        public CartRepositoryProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public CartRepository2 get() {
            return Preconditions.checkNotNullFromComponent(this.component.getCartRepository());
        }
    }

    /**
     * Same pattern for the marketplace service getter.
     */
    public static final class MarketplaceServiceProvider implements Provider<MarketplaceRetrofitService> {
        public final MemberComponent component;

        public MarketplaceServiceProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public MarketplaceRetrofitService get() {
            return Preconditions.checkNotNullFromComponent(this.component.getMarketplaceService());
        }
    }

    /**
     * Returns the member-storage getter under the CartSessionManager type; MarketplaceCartFactory
     * receives it as the session.
     */
    public static final class SessionProvider implements Provider<CartSessionManager> {
        public final MemberComponent component;

        public SessionProvider(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public CartSessionManager get() {
            return Preconditions.checkNotNullFromComponent(this.component.getMemberStorage());
        }
    }

    /**
     * Same pattern for the schedulers getter; this is the schedulers input to
     * StockViewModelFactory.
     */
    public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
        public final MemberComponent component;

        public SchedulersProviderFactory(MemberComponent memberComponentParam) {
            this.component = memberComponentParam;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(this.component.getSchedulers());
        }
    }
}
