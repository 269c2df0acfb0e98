/*
 * The component takes a MemberComponent through its builder, and every binding method either reads
 * from it or calls a module factory with the result. Each subcomponent method checks its module
 * for null and returns a new implementation that keeps this component as parent. Each subcomponent
 * inject builds its presenter chain from the parent's binding methods and the module, then sets
 * fields through the screen's members injectors. Several activity injections first run
 * injectToolbarBaseActivity, so the inherited drawer and toolbar fields are set before the
 * screen's own.
 */
package com.garrinia.marketplace.injection;

import android.content.Context;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.datasource.RegistrationInfoDataSource;
import com.garrinia.features.base.DrawerActivityMembersInjector;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.base.ToolbarBaseActivityMembersInjector;
import com.garrinia.features.cart.AddProductOfferHandler;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.manager.abtesting.CartAbTestChecker;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.catalog.CatalogActivityInjector;
import com.garrinia.marketplace.catalog.CatalogContract;
import com.garrinia.marketplace.catalog.CatalogDataSourceFactory;
import com.garrinia.marketplace.catalog.CatalogDatabaseFactory;
import com.garrinia.marketplace.catalog.CatalogEventTracker;
import com.garrinia.marketplace.catalog.CatalogGsonFactory;
import com.garrinia.marketplace.catalog.CatalogInteractorFactory;
import com.garrinia.marketplace.catalog.CatalogModule;
import com.garrinia.marketplace.catalog.CatalogPresenter;
import com.garrinia.marketplace.catalog.CatalogPresenterFactory;
import com.garrinia.marketplace.catalog.CatalogReassuranceView;
import com.garrinia.marketplace.catalog.CatalogReassuranceViewInjector;
import com.garrinia.marketplace.catalog.CatalogRepositoryFactory;
import com.garrinia.marketplace.catalog.CatalogSubComponent;
import com.garrinia.marketplace.catalog.CatalogTrackerFactory;
import com.garrinia.marketplace.catalog.CrossSellViewBinderFactory;
import com.garrinia.marketplace.catalog.InsertViewBinderFactory;
import com.garrinia.marketplace.catalog.PaginationViewBinderFactory;
import com.garrinia.marketplace.catalog.ProductViewBinderFactory;
import com.garrinia.marketplace.catalog.ReassuranceViewBinderFactory;
import com.garrinia.marketplace.catalog.ViewBindersFactory;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFiltersAdapter;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFiltersAdapter_MembersInjector;
import com.garrinia.marketplace.catalog.filters.templates.universe.UniverseFilterViewHolder;
import com.garrinia.marketplace.catalog.filters.templates.universe.UniverseFilterViewHolder_MembersInjector;
import com.garrinia.marketplace.catalog.products.adapter.binder.ViewBinders;
import com.garrinia.marketplace.catalog.repository.CatalogCacheRepository;
import com.garrinia.marketplace.catalog.repository.CatalogItemsDao;
import com.garrinia.marketplace.catalog.repository.CatalogRepository;
import com.garrinia.marketplace.catalog.repository.MkpCatalogDatabase;
import com.garrinia.marketplace.catalog.repository.ProductsRepository;
import com.garrinia.marketplace.expresspurchase.ExpressPurchase;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseActivity;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseActivityMembersInjector;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseInteractorFactory;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseModule;
import com.garrinia.marketplace.expresspurchase.ExpressPurchasePresenterFactory;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseSubComponent;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapter;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapterMembersInjector;
import com.garrinia.marketplace.home.MktHomeActivity;
import com.garrinia.marketplace.home.MktHomeActivityMembersInjector;
import com.garrinia.marketplace.home.MktHomeInteractorFactory;
import com.garrinia.marketplace.home.MktHomePresenterFactory;
import com.garrinia.marketplace.home.MktHomePresenterFactory2;
import com.garrinia.marketplace.home.MktHomeSubComponent;
import com.garrinia.marketplace.order.details.MktOrderDetailsActivity;
import com.garrinia.marketplace.order.details.MktOrderDetailsMembersInjector;
import com.garrinia.marketplace.order.details.MktOrderDetailsSubComponent;
import com.garrinia.marketplace.order.details.OrderDetailsFactory;
import com.garrinia.marketplace.order.details.OrderDetailsInteractorFactory;
import com.garrinia.marketplace.order.details.OrderDetailsPresenterFactory;
import com.garrinia.marketplace.order.details.OrderProductAdapter;
import com.garrinia.marketplace.order.details.OrderProductAdapterMembersInjector;
import com.garrinia.marketplace.order.tracker.MktOrderDeliveryTrackerActivity;
import com.garrinia.marketplace.order.tracker.TrackerActivityMembersInjector;
import com.garrinia.marketplace.order.tracker.TrackerAdapter;
import com.garrinia.marketplace.order.tracker.TrackerAdapterMembersInjector;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivityInjector;
import com.garrinia.marketplace.productsheet.productpage.CatalogHelperFactory;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetFragment;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetFragmentMembersInjector;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetModule;
import com.garrinia.marketplace.productsheet.productpage.ProductSheet;
import com.garrinia.marketplace.productsheet.productpage.ProductSheetInteractorFactory;
import com.garrinia.marketplace.productsheet.productpage.ProductSheetPresenterFactory;
import com.garrinia.marketplace.productsheet.productpage.ProductSheetSubComponent;
import com.garrinia.marketplace.productsheet.view.OtherProductsView;
import com.garrinia.marketplace.purchase.address.AddressModule;
import com.garrinia.marketplace.purchase.address.AddressSubComponent;
import com.garrinia.marketplace.purchase.address.AddressValidatorFactory;
import com.garrinia.marketplace.purchase.address.InteractorFactory;
import com.garrinia.marketplace.purchase.address.MktAddressActivity;
import com.garrinia.marketplace.purchase.address.MktAddressActivityMembersInjector;
import com.garrinia.marketplace.purchase.address.MktAddressPresenterFactory;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserActivity;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserActivityMembersInjector;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserDialogsManagerFactory;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserInteractorFactory;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserModule;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserPresenterFactory;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserSubComponent;
import com.garrinia.marketplace.purchase.cart.CartAdapterItemFactory;
import com.garrinia.marketplace.purchase.cart.CartAdapterPresenterFactory;
import com.garrinia.marketplace.purchase.cart.CartModule;
import com.garrinia.marketplace.purchase.cart.CartPresenter;
import com.garrinia.marketplace.purchase.cart.CartPresenterFactory;
import com.garrinia.marketplace.purchase.cart.CartSubComponent;
import com.garrinia.marketplace.purchase.cart.MktCartFragment;
import com.garrinia.marketplace.purchase.cart.MktCartFragmentMembersInjector;
import com.garrinia.marketplace.purchase.cart.MktCartInteractorFactory;
import com.garrinia.marketplace.purchase.cart.SpanFormatterFactory;
import com.garrinia.marketplace.purchase.cart.TagFormatterFactory;
import com.garrinia.marketplace.purchase.cart.TagHandlerFactory;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterFactory;
import com.garrinia.marketplace.purchase.cart.dialog.DeliveryInfoDialog;
import com.garrinia.marketplace.purchase.cart.dialog.DeliveryInfoDialogMembersInjector;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesActivity;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesMembersInjector;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesPresenterImpl;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesProvider;
import com.garrinia.marketplace.purchase.cgv.PresenterFactory;
import com.garrinia.marketplace.purchase.cgv.TermOfSalesSubComponent;
import com.garrinia.marketplace.purchase.deliveryaddress.ChooseDeliveryAddressFactory;
import com.garrinia.marketplace.purchase.deliveryaddress.ChooseDeliveryAddressFragmentInjector;
import com.garrinia.marketplace.purchase.deliveryaddress.ChooseDeliveryAddressPresenterFactory;
import com.garrinia.marketplace.purchase.deliveryaddress.DeliveryAddressSubComponent;
import com.garrinia.marketplace.purchase.deliveryaddress.MktChooseDeliveryAddressFragment;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeFactory;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeInteractorFactory;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModePresenterFactory;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeSubComponent;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModesDataSourceFactory;
import com.garrinia.marketplace.purchase.deliverymode.MktDeliveryModeFragment;
import com.garrinia.marketplace.purchase.deliverymode.MktDeliveryModeFragmentMembersInjector;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeItemViewHolder;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeItemViewInjector;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeSectionViewHolder;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeSectionViewInjector;
import com.garrinia.marketplace.purchase.payment.DeviceInfoHelperFactory;
import com.garrinia.marketplace.purchase.payment.DeviceInsightCollectorFactory;
import com.garrinia.marketplace.purchase.payment.PaymentFragment;
import com.garrinia.marketplace.purchase.payment.PaymentFragmentMembersInjector;
import com.garrinia.marketplace.purchase.payment.PaymentInteractorFactory;
import com.garrinia.marketplace.purchase.payment.PaymentModule;
import com.garrinia.marketplace.purchase.payment.PaymentPresenterFactory;
import com.garrinia.marketplace.purchase.payment.PaymentSubComponent;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationFragment;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationInteractorFactory;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationMembersInjector;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationModule;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationPresenterFactory;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationSubComponent;
import com.garrinia.marketplace.purchase.pickuppoints.GeocoderFactory;
import com.garrinia.marketplace.purchase.pickuppoints.MktPickupPointsInteractorFactory;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsActivity;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsActivityMembersInjector;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsFactory;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsPresenterFactory;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsSubComponent;
import com.garrinia.marketplace.purchase.summary.MktSummaryInteractorFactory;
import com.garrinia.marketplace.purchase.summary.MktSummaryPresenterFactory;
import com.garrinia.marketplace.purchase.summary.MktSummaryPurchaseFragment;
import com.garrinia.marketplace.purchase.summary.MktSummaryPurchaseFragmentMembersInjector;
import com.garrinia.marketplace.purchase.summary.MktUtilsFactory;
import com.garrinia.marketplace.purchase.summary.SummaryPurchaseFactory;
import com.garrinia.marketplace.purchase.summary.SummarySubComponent;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.marketplace.ws.service.CartServiceRetrofit;
import com.garrinia.marketplace.ws.service.CatalogServiceRetrofit;
import com.garrinia.marketplace.ws.service.MktMemberRetrofitService;
import com.garrinia.marketplace.ws.service.OrderServiceRetrofit;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.CrashReporter;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import dagger.internal.Preconditions;

/**
 * The marketplace component: every binding is unscoped, so each injection builds its objects anew
 * from the member component and the module's providers. The two plain ints the marketplace calls
 * take are the member component's device code ({@code getSiteId}) and its site
 * ({@code getSchedulerVersion}), as the operation data source passes them to the marketplace entry.
 */
public final class DaggerMarketplaceComponentImpl implements MarketplaceComponent {
  /**
   * The component's only state. Every binding reads through it, and the subcomponents reach it as
   * parent.memberComponent.
   */
  public final MemberComponent memberComponent;

  /**
   * Handed to each subcomponent as its parent, so all of them share this member component and
   * these binding methods.
   */
  public final DaggerMarketplaceComponentImpl marketplaceComponentImpl = this;

  /**
   * Private, so a component comes only from Builder.build, which has already checked the member
   * component.
   */
  private DaggerMarketplaceComponentImpl(MemberComponent memberComponentParam) {
    this.memberComponent = memberComponentParam;
  }

  /**
   * Each call gives a new, empty builder.
   */
  public static MarketplaceComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the member component. The module setter only validates its argument and keeps
   * nothing.
   */
  public static final class Builder implements MarketplaceComponent.Builder {
    private MemberComponent memberComponent;

    private Builder() {
    }

    @Override
    public Builder marketplaceModule(MarketplaceModule marketplaceModule) {
      // The module is an object with no state: Dagger only checks that it is given.
      Preconditions.checkNotNull(marketplaceModule);
      return this;
    }

    @Override
    public Builder memberComponent(MemberComponent memberComponent) {
      // A null member component fails here with a NullPointerException, before build is ever
      // reached.
      this.memberComponent = Preconditions.checkNotNull(memberComponent);
      return this;
    }

    @Override
    public MarketplaceComponent build() {
      // Throws IllegalStateException when memberComponent was never set, so a component cannot
      // exist without one.
      Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
      return new DaggerMarketplaceComponentImpl(memberComponent);
    }
  }

  /* Bindings of the marketplace module and the member component */

  public final Context context() {
    // checkNotNullFromComponent throws a NullPointerException if the member component returns a
    // null context. Every binding built on context() fails with it.
    return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
  }

  public final int deviceId() {
    // getSiteId is called again on each use. Nothing is cached, so each injection reads whatever
    // the member component returns at that moment.
    return memberComponent.getSiteId();
  }

  public final int siteId() {
    // cartAbTestChecker and addProductOfferHandler call getSchedulerVersion themselves instead of
    // going through here, so they get the same int.
    return memberComponent.getSchedulerVersion();
  }

  public final ResourceStrings resourceStrings() {
    // The helper is built from context() on every call. An injection that calls resourceStrings()
    // twice, as the express purchase one does, makes two separate calls.
    return ContextHelperFactory.provideContextHelper(context());
  }

  public final PriceFormatter priceFormatter() {
    // Needs both context and resource strings, so each call also runs resourceStrings() once more.
    return MarketplaceUtilsFactory.provideMarketplaceUtils(context(), resourceStrings());
  }

  /**
   * Built from the context on each call. Most interactors below take it as a tracking argument.
   */
  public final MixPanelManager mixPanelManager() {
    return MixpanelTrackerFactory.provideMixpanelTracker(context());
  }

  public final CatalogServiceRetrofit catalogServiceRetrofit() {
    // The catalog, cart, member and order services are each built from the member component's
    // Retrofit on every call. A null Retrofit throws before the factory runs.
    return CatalogServiceRetrofitFactory.provideCatalogService(
        Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit()));
  }

  public final CartServiceRetrofit cartServiceRetrofit() {
    return CartServiceRetrofitFactory.provideCartService(
        Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit()));
  }

  public final MktMemberRetrofitService mktMemberRetrofitService() {
    return MktMemberRetrofitServiceFactory.provideMemberService(
        Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit()));
  }

  public final OrderServiceRetrofit orderServiceRetrofit() {
    return OrderServiceRetrofitFactory.provideOrderService(
        Preconditions.checkNotNullFromComponent(memberComponent.getRetrofit()));
  }

  public final MkpCatalogDatabase mkpCatalogDatabase() {
    // A database obtained from the context on every call. catalogItemsDao() makes its own call, so
    // the catalog subcomponent fetches it once and builds the DAO on that result.
    return MkpCatalogDatabaseFactory.provideCatalogDatabase(context());
  }

  public final CatalogItemsDao catalogItemsDao() {
    // Wraps the database from a separate mkpCatalogDatabase() call.
    return CatalogItemsDaoFactory.provideItemsDao(mkpCatalogDatabase());
  }

  public final CatalogAbTestChecker catalogAbTestChecker() {
    // Needs only the context. It is given to the home, catalog and product sheet screens.
    return new CatalogAbTestChecker(context());
  }

  public final CartAbTestChecker cartAbTestChecker() {
    // Takes the site int straight from the member component along with the context.
    return new CartAbTestChecker(context(), memberComponent.getSchedulerVersion());
  }

  public final AddProductOfferHandler addProductOfferHandler() {
    // Arguments in order: the marketplace service and member storage, both null-checked, then the
    // site int.
    return new AddProductOfferHandler(
        Preconditions.checkNotNullFromComponent(memberComponent.getMarketplaceService()),
        Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()),
        memberComponent.getSchedulerVersion());
  }

  /**
   * Each call builds its own cart A/B checker and offer handler. The product sheet and express
   * purchase interactors therefore never share them.
   */
  public final AddToCartWrapperInteractor addToCartWrapperInteractor() {
    // Argument order of the constructor: add-items interactor, A/B checker, cart repository,
    // offer handler.
    return new AddToCartWrapperInteractor(
        Preconditions.checkNotNullFromComponent(memberComponent.getAddItemsToCartInteractor()),
        cartAbTestChecker(),
        Preconditions.checkNotNullFromComponent(memberComponent.getCartRepository()),
        addProductOfferHandler());
  }

  /**
   * The members every toolbar screen inherits (DrawerActivity's and ToolbarBaseActivity's), which
   * Dagger injects with a screen's own: the marketplace screens override injectMembers, so the
   * base classes' own injection does not run for them.
   */
  public final void injectToolbarBaseActivity(ToolbarBaseActivity instance) {
    // The drawer fields come first, then the toolbar's two. Each value is fetched or built at this
    // call, for this one screen.
    DrawerActivityMembersInjector.injectDataSource(instance, Preconditions.checkNotNullFromComponent(memberComponent.getMemberStorage()));
    DrawerActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAuthenticator()));
    // Built here from the context and locale, not taken from the member component, so each screen
    // gets its own data source.
    DrawerActivityMembersInjector.injectRepository(instance, new RegistrationInfoDataSource(context(), Preconditions.checkNotNullFromComponent(memberComponent.getLocale())));
    DrawerActivityMembersInjector.injectPremiumMemberInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getPremiumMemberInformationInteractor()));
    DrawerActivityMembersInjector.injectResetCartInteractor(instance, Preconditions.checkNotNullFromComponent(memberComponent.getResetCartInteractor()));
    // The same getLocale() as the data source above, fetched a second time.
    DrawerActivityMembersInjector.injectLocaleManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getLocale()));
    // A new crash reporter for each screen.
    DrawerActivityMembersInjector.injectTrackingManager(instance, new CrashReporter());
    DrawerActivityMembersInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(memberComponent.getAppInfo()));
    DrawerActivityMembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(memberComponent.getRouter()));
    DrawerActivityMembersInjector.injectIntentFactory(instance, Preconditions.checkNotNullFromComponent(memberComponent.getIntentBuilder()));
    // The help and orders builders each wrap the router, which is fetched again for each of them.
    DrawerActivityMembersInjector.injectIntentBuilder(instance, new HelpIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter())));
    DrawerActivityMembersInjector.injectPostSalesIntentBuilder(instance, new OrdersIntentBuilder(Preconditions.checkNotNullFromComponent(memberComponent.getRouter())));
    // Theme and cart toolbar delegate are ToolbarBaseActivity's own fields, set after the drawer
    // ones.
    ToolbarBaseActivityMembersInjector.injectThemeManager(instance, Preconditions.checkNotNullFromComponent(memberComponent.getTheme()));
    ToolbarBaseActivityMembersInjector.injectCartDelegate(instance, Preconditions.checkNotNullFromComponent(memberComponent.getCartToolbarDelegate()));
  }

  /* Subcomponents */

  @Override
  public AddressSubComponent addressSubComponent(AddressModule addressModule) {
    // A null module throws a NullPointerException here, before any subcomponent exists. The same
    // check opens every subcomponent method below.
    Preconditions.checkNotNull(addressModule);
    // The subcomponent only stores parent and module. No binding is built until its inject runs.
    return new AddressSubComponentImpl(marketplaceComponentImpl, addressModule);
  }

  @Override
  public CartSubComponent cartSubComponent(CartModule cartModule) {
    Preconditions.checkNotNull(cartModule);
    // A new CartSubComponentImpl on each call, so two carts never share a subcomponent.
    return new CartSubComponentImpl(marketplaceComponentImpl, cartModule);
  }

  @Override
  public AddressChooserSubComponent addressChooserSubComponent(
      AddressChooserModule addressChooserModule) {
    Preconditions.checkNotNull(addressChooserModule);
    return new AddressChooserSubComponentImpl(marketplaceComponentImpl, addressChooserModule);
  }

  @Override
  public CatalogSubComponent catalogSubComponent(CatalogModule catalogModule) {
    Preconditions.checkNotNull(catalogModule);
    return new CatalogSubComponentImpl(marketplaceComponentImpl, catalogModule);
  }

  @Override
  public DeliveryAddressSubComponent deliveryAddressSubComponent(
      ChooseDeliveryAddressFactory chooseDeliveryAddressFactory) {
    Preconditions.checkNotNull(chooseDeliveryAddressFactory);
    // The ChooseDeliveryAddressFactory argument acts as this subcomponent's module.
    return new DeliveryAddressSubComponentImpl(marketplaceComponentImpl,
        chooseDeliveryAddressFactory);
  }

  @Override
  public DeliveryModeSubComponent deliveryModeSubComponent(
      DeliveryModeFactory deliveryModeFactory) {
    Preconditions.checkNotNull(deliveryModeFactory);
    // The DeliveryModeFactory argument acts as this subcomponent's module.
    return new DeliveryModeSubComponentImpl(marketplaceComponentImpl, deliveryModeFactory);
  }

  @Override
  public ExpressPurchaseSubComponent expressPurchaseSubComponent(
      ExpressPurchaseModule expressPurchaseModule) {
    Preconditions.checkNotNull(expressPurchaseModule);
    return new ExpressPurchaseSubComponentImpl(marketplaceComponentImpl, expressPurchaseModule);
  }

  @Override
  public MktHomeSubComponent homeSubComponent(MktHomePresenterFactory2 homeUniverseModule) {
    Preconditions.checkNotNull(homeUniverseModule);
    // The MktHomePresenterFactory2 argument acts as the home subcomponent's module.
    return new MktHomeSubComponentImpl(marketplaceComponentImpl, homeUniverseModule);
  }

  @Override
  public PaymentSubComponent paymentSubComponent(PaymentModule paymentModule) {
    Preconditions.checkNotNull(paymentModule);
    return new PaymentSubComponentImpl(marketplaceComponentImpl, paymentModule);
  }

  @Override
  public PaymentConfirmationSubComponent paymentConfirmationSubComponent(
      PaymentConfirmationModule paymentConfirmationModule) {
    Preconditions.checkNotNull(paymentConfirmationModule);
    // The module is checked but not kept. This subcomponent builds everything from the parent's
    // bindings.
    return new PaymentConfirmationSubComponentImpl(marketplaceComponentImpl);
  }

  @Override
  public PickupPointsSubComponent pickupPointsSubComponent(
      PickupPointsFactory pickupPointsFactory) {
    Preconditions.checkNotNull(pickupPointsFactory);
    // The PickupPointsFactory argument acts as this subcomponent's module.
    return new PickupPointsSubComponentImpl(marketplaceComponentImpl, pickupPointsFactory);
  }

  @Override
  public ProductSheetSubComponent productSheetSubComponent(
      MktProductSheetModule mktProductSheetModule) {
    Preconditions.checkNotNull(mktProductSheetModule);
    return new ProductSheetSubComponentImpl(marketplaceComponentImpl, mktProductSheetModule);
  }

  @Override
  public MktOrderDetailsSubComponent orderDetailsSubComponent(
      OrderDetailsFactory individualPurchaseFactory) {
    Preconditions.checkNotNull(individualPurchaseFactory);
    // The OrderDetailsFactory argument acts as this subcomponent's module.
    return new MktOrderDetailsSubComponentImpl(marketplaceComponentImpl,
        individualPurchaseFactory);
  }

  @Override
  public SummarySubComponent summarySubComponent(SummaryPurchaseFactory orderSummaryFactory) {
    Preconditions.checkNotNull(orderSummaryFactory);
    // The SummaryPurchaseFactory argument acts as this subcomponent's module.
    return new SummarySubComponentImpl(marketplaceComponentImpl, orderSummaryFactory);
  }

  @Override
  public TermOfSalesSubComponent termOfSalesSubComponent(MktTermsOfSalesProvider module) {
    Preconditions.checkNotNull(module);
    // The MktTermsOfSalesProvider argument acts as this subcomponent's module.
    return new TermOfSalesSubComponentImpl(marketplaceComponentImpl, module);
  }

  /* Members injections */

  @Override
  public void injectCartDialog(DeliveryInfoDialog dialog) {
    // The dialog, the view holders and the adapters in this block get only string and price
    // helpers. None of them goes through injectToolbarBaseActivity.
    DeliveryInfoDialogMembersInjector.injectStringResolver(dialog, resourceStrings());
  }

  @Override
  public void injectUniverseFilter(UniverseFilterViewHolder universeFilterViewHolder) {
    UniverseFilterViewHolder_MembersInjector.injectStringProvider(universeFilterViewHolder,
        resourceStrings());
  }

  @Override
  public void injectOrderTracker(TrackerAdapter trackerAdapter) {
    TrackerAdapterMembersInjector.injectUtils(trackerAdapter, resourceStrings());
  }

  @Override
  public void injectCatalogFiltersAdapter(CatalogFiltersAdapter catalogFiltersAdapter) {
    CatalogFiltersAdapter_MembersInjector.injectStringProvider(catalogFiltersAdapter,
        resourceStrings());
    // priceFormatter() calls resourceStrings() again, so the adapter's two fields come from
    // separate calls.
    CatalogFiltersAdapter_MembersInjector.injectPriceFormatter(catalogFiltersAdapter,
        priceFormatter());
  }

  @Override
  public void injectDeliveryModeSelector(DeliveryModeSectionViewHolder viewHolder) {
    DeliveryModeSectionViewInjector.injectStringProvider(viewHolder, resourceStrings());
  }

  @Override
  public void injectDeliveryModeItem(DeliveryModeItemViewHolder viewHolder) {
    DeliveryModeItemViewInjector.injectStringProvider(viewHolder, resourceStrings());
    // As in the filters adapter, the price formatter is built from its own resourceStrings() call.
    DeliveryModeItemViewInjector.injectPriceFormatter(viewHolder, priceFormatter());
  }

  @Override
  public void injectExpressPurchaseOffers(
      ExpressPurchaseOffersAdapter expressPurchaseOffersAdapter) {
    ExpressPurchaseOffersAdapterMembersInjector.injectResourceProvider(
        expressPurchaseOffersAdapter, resourceStrings());
    // The offers adapter gets a string provider and a price formatter, each from its own call.
    ExpressPurchaseOffersAdapterMembersInjector.injectPriceFormatter(
        expressPurchaseOffersAdapter, priceFormatter());
  }

  @Override
  public void injectCatalogReassuranceView(CatalogReassuranceView catalogReassuranceView) {
    CatalogReassuranceViewInjector.injectFormatter(catalogReassuranceView, resourceStrings());
  }

  @Override
  public void injectProductSheet(MktProductSheetActivity mktProductSheetActivity) {
    // The inherited fields are set first, then the product sheet's A/B checker and form validator.
    injectToolbarBaseActivity(mktProductSheetActivity);
    MktProductSheetActivityInjector.injectAbTestingFlags(mktProductSheetActivity,
        catalogAbTestChecker());
    MktProductSheetActivityInjector.injectFormPresenter(mktProductSheetActivity,
        Preconditions.checkNotNullFromComponent(memberComponent.getFormValidator()));
  }

  @Override
  public void injectOrderDetails(OrderProductAdapter orderProductAdapter) {
    OrderProductAdapterMembersInjector.injectResourceProvider(orderProductAdapter,
        resourceStrings());
    OrderProductAdapterMembersInjector.injectPriceFormatter(orderProductAdapter,
        priceFormatter());
  }

  /**
   * Sets the view's field directly with a new calculator for each view.
   */
  @Override
  public void injectOtherProducts(OtherProductsView otherProductsView) {
    // The view's one injected field; there is no members injector of its own.
    otherProductsView.discountCalculator = new DiscountCalculator();
  }

  @Override
  public void injectOrderDeliveryTracker(
      MktOrderDeliveryTrackerActivity mktOrderDeliveryTrackerActivity) {
    // The inherited fields are set first.
    injectToolbarBaseActivity(mktOrderDeliveryTrackerActivity);
    // The steps builder comes from the order tracker factory, built from resource strings and a
    // price formatter.
    TrackerActivityMembersInjector.injectStepsBuilder(mktOrderDeliveryTrackerActivity,
        OrderTrackerFactory.provideOrderTracker(resourceStrings(), priceFormatter()));
  }

  /* Subcomponent implementations */

  private static final class MktHomeSubComponentImpl implements MktHomeSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    /**
     * The MktHomePresenterFactory2 given to homeSubComponent. It feeds the interactor and supplies
     * the dialogs manager.
     */
    private final MktHomePresenterFactory2 module;

    private MktHomeSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        MktHomePresenterFactory2 module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktHomeActivity target) {
      // The inherited toolbar and drawer fields are set before the home's own.
      parent.injectToolbarBaseActivity(target);
      MktHomeActivityMembersInjector.injectAbTestManager(target, parent.catalogAbTestChecker());
      MktHomeActivityMembersInjector.injectFormsHelper(target,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getFormValidator()));
      // The presenter takes an interactor and the module's dialogs manager. The interactor is
      // built from the module, catalog service, Mixpanel manager and the deviceId and siteId ints,
      // in that order.
      MktHomeActivityMembersInjector.injectPresenter(target, MktHomePresenterFactory.newInstance(
          MktHomeInteractorFactory.provideMktHomeInteractor(module,
              parent.catalogServiceRetrofit(), parent.mixPanelManager(), parent.deviceId(),
              parent.siteId()),
          module.createDialogsManager()));
    }
  }

  private static final class CatalogSubComponentImpl implements CatalogSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final CatalogModule module;

    private CatalogSubComponentImpl(DaggerMarketplaceComponentImpl parent, CatalogModule module) {
      this.parent = parent;
      this.module = module;
    }

    /**
     * Builds the catalog repository from one service and one database. The data source and the
     * repository share that service, and the DAO is built on that same database.
     */
    private CatalogRepository catalogRepository() {
      // Fetched once so that the data source and the repository below get the same service result.
      CatalogServiceRetrofit service = parent.catalogServiceRetrofit();
      // The products data source is built from the module, the service and both ints.
      ProductsRepository products = CatalogDataSourceFactory.provideDataSource(module, service,
          parent.deviceId(), parent.siteId());
      // The cache gets a Gson from the module as well as the context.
      CatalogCacheRepository cache = CatalogDatabaseFactory.provideDatabase(module,
          parent.context(), CatalogGsonFactory.provideGson(module));
      // Taken once and the DAO built on it directly instead of through parent.catalogItemsDao(),
      // so the DAO and the database argument come from the same call.
      MkpCatalogDatabase database = parent.mkpCatalogDatabase();
      return CatalogRepositoryFactory.provideCatalogRepository(module, service,
          CatalogItemsDaoFactory.provideItemsDao(database), parent.deviceId(), parent.siteId(),
          products, database, cache);
    }

    /**
     * Takes the repository from its caller, so the tracker built here and the presenter use the
     * repository the activity's binders use too.
     */
    private CatalogPresenter catalogPresenter(CatalogRepository repository) {
      CatalogContract.Interactor interactor = CatalogInteractorFactory.provideInteractor(module,
          parent.mktMemberRetrofitService());
      // The tracker gets the same repository and only the deviceId int.
      CatalogEventTracker tracker = CatalogTrackerFactory.provideTracker(module, repository,
          parent.context(), parent.mixPanelManager(), parent.deviceId());
      // The presenter also gets the member component's dunning repository, null-checked, and the
      // deviceId int.
      return CatalogPresenterFactory.provideCatalogPresenter(interactor, repository,
          parent.resourceStrings(), module.provideDialogsManager(),
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getDunningRepository()),
          parent.deviceId(), tracker);
    }

    @Override
    public void inject(CatalogActivity viewer) {
      // The inherited fields come first. The rest of this method builds one repository, one
      // presenter and one strings object and reuses them.
      parent.injectToolbarBaseActivity(viewer);
      // Built once and passed both to the presenter and to the cross-sell binder.
      CatalogRepository repository = catalogRepository();
      // One presenter serves all five view binders and the activity itself.
      CatalogPresenter presenter = catalogPresenter(repository);
      // Fetched once and shared by four binders and the tracking manager field below.
      ResourceStrings strings = parent.resourceStrings();
      // Five binders, product, insert, pagination, cross-sell and reassurance, are combined
      // through the module into one ViewBinders.
      ViewBinders binders = ViewBindersFactory.provideViewBinders(module,
          ProductViewBinderFactory.provideProductViewBinder(module, presenter, strings,
              parent.priceFormatter(), new DiscountCalculator()),
          InsertViewBinderFactory.provideInsertViewBinder(module, presenter,
              module.provideDialogsManager(), strings),
          PaginationViewBinderFactory.providePaginationViewBinder(module, presenter, strings),
          CrossSellViewBinderFactory.provideCrossSellViewBinder(module, presenter, repository,
              strings),
          ReassuranceViewBinderFactory.provideReassuranceViewBinder(module, presenter));
      // injectTrackingManager receives the ResourceStrings fetched above.
      CatalogActivityInjector.injectTrackingManager(viewer, strings);
      CatalogActivityInjector.injectBinder(viewer, binders);
      CatalogActivityInjector.injectPresenter(viewer, presenter);
      // injectMarketplaceManager receives a price formatter.
      CatalogActivityInjector.injectMarketplaceManager(viewer, parent.priceFormatter());
      CatalogActivityInjector.injectFormsManager(viewer,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getFormValidator()));
      // provideDialogsManager is called three times in this method: for the presenter, for the
      // insert binder and here.
      CatalogActivityInjector.injectDialogsManager(viewer, module.provideDialogsManager());
      CatalogActivityInjector.injectAbTestManager(viewer, parent.catalogAbTestChecker());
    }
  }

  private static final class ProductSheetSubComponentImpl implements ProductSheetSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final MktProductSheetModule module;

    private ProductSheetSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        MktProductSheetModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktProductSheetFragment fragment) {
      // The interactor gets a new add-to-cart wrapper, which builds its own A/B checker and offer
      // handler, plus the catalog service, Mixpanel manager and both ints.
      ProductSheet.Interactor interactor = ProductSheetInteractorFactory.proxyProvideInteractor(
          module, parent.addToCartWrapperInteractor(), parent.catalogServiceRetrofit(),
          parent.mixPanelManager(), parent.deviceId(), parent.siteId());
      // A fragment, so there is no toolbar injection. Only the intent builder, presenter and
      // router are set.
      MktProductSheetFragmentMembersInjector.injectIntentBuilder(fragment,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getIntentBuilder()));
      // The catalog helper is built on a DAO from parent.catalogItemsDao(). Device utils and
      // dialogs manager come from the module.
      MktProductSheetFragmentMembersInjector.injectPresenter(fragment,
          ProductSheetPresenterFactory.newProductSheetPresenter(interactor,
              parent.resourceStrings(), parent.priceFormatter(), new DiscountCalculator(),
              CatalogHelperFactory.proxyProvideCatalogHelper(module, parent.catalogItemsDao()),
              module.provideDeviceUtils(), module.provideDialogsManager()));
      MktProductSheetFragmentMembersInjector.injectRouter(fragment,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getRouter()));
    }
  }

  private static final class ExpressPurchaseSubComponentImpl
      implements ExpressPurchaseSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final ExpressPurchaseModule module;

    private ExpressPurchaseSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        ExpressPurchaseModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(ExpressPurchaseActivity expressPurchaseActivity) {
      // The inherited fields are set before the interactor and presenter are built.
      parent.injectToolbarBaseActivity(expressPurchaseActivity);
      // The interactor is built from the module, the catalog service, a new add-to-cart wrapper,
      // the Mixpanel manager and both ints.
      ExpressPurchase.Interactor interactor = ExpressPurchaseInteractorFactory.newInstance(module,
          parent.catalogServiceRetrofit(), parent.addToCartWrapperInteractor(),
          parent.mixPanelManager(), parent.deviceId(), parent.siteId());
      ExpressPurchaseActivityMembersInjector.injectLauncher(expressPurchaseActivity,
          new LauncherErrorHandler());
      // resourceStrings() is called here and again for the presenter, so the two come from
      // separate calls.
      ExpressPurchaseActivityMembersInjector.injectTextFormatter(expressPurchaseActivity,
          parent.resourceStrings());
      // The presenter gets member storage from the member component and a dialogs manager from
      // module.createDialogsManager().
      ExpressPurchaseActivityMembersInjector.injectPresenter(expressPurchaseActivity,
          ExpressPurchasePresenterFactory.newInstance(interactor, parent.resourceStrings(),
              parent.priceFormatter(), new DiscountCalculator(),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage()),
              module.createDialogsManager()));
    }
  }

  private static final class MktOrderDetailsSubComponentImpl
      implements MktOrderDetailsSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final OrderDetailsFactory module;

    private MktOrderDetailsSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        OrderDetailsFactory module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktOrderDetailsActivity mktOrderDetailsActivity) {
      // The inherited fields are set first.
      parent.injectToolbarBaseActivity(mktOrderDetailsActivity);
      // A new HelpIntentBuilder over the router, separate from the one injectToolbarBaseActivity
      // set in the drawer field.
      MktOrderDetailsMembersInjector.injectIntentBuilder(mktOrderDetailsActivity,
          new HelpIntentBuilder(
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getRouter())));
      MktOrderDetailsMembersInjector.injectUtils(mktOrderDetailsActivity,
          parent.resourceStrings());
      // The interactor uses the order service. Several MktDialogsManagerFactory classes exist in
      // different packages, so each is named in full.
      MktOrderDetailsMembersInjector.injectPresenter(mktOrderDetailsActivity,
          OrderDetailsPresenterFactory.newInstance(
              OrderDetailsInteractorFactory.provideOrderDetailsInteractor(module,
                  parent.orderServiceRetrofit()),
              com.garrinia.marketplace.order.details.MktDialogsManagerFactory
                  .provideDialogsManager(module)));
      MktOrderDetailsMembersInjector.injectMarketplaceUtils(mktOrderDetailsActivity,
          parent.priceFormatter());
      // The screen is given the siteId int itself.
      MktOrderDetailsMembersInjector.injectSiteId(mktOrderDetailsActivity, parent.siteId());
    }
  }

  private static final class CartSubComponentImpl implements CartSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final CartModule module;

    private CartSubComponentImpl(DaggerMarketplaceComponentImpl parent, CartModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktCartFragment mktCartFragment) {
      // The cart presenter is built first because the adapter below wraps this same instance.
      CartPresenter presenter = CartPresenterFactory.providePresenter(
          MktCartInteractorFactory.provideInteractor(module, parent.cartServiceRetrofit(),
              parent.mixPanelManager()),
          parent.resourceStrings(), parent.priceFormatter(),
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage()),
          com.garrinia.marketplace.purchase.cart.MktDeviceUtilsFactory.provideDeviceUtils(module),
          SpanFormatterFactory.provideSpanFormatter(module),
          com.garrinia.marketplace.purchase.cart.MktDialogsManagerFactory
              .provideDialogsManager(module),
          new CrashReporter(),
          Preconditions.checkNotNullFromComponent(
              parent.memberComponent.getMarketplaceConfig()));
      MktCartFragmentMembersInjector.injectPresenter(mktCartFragment, presenter);
      // The adapter presenter wraps the CartPresenter injected just above. The tag formatter is
      // built on the module's tag handler.
      MktCartFragmentMembersInjector.injectAdapter(mktCartFragment,
          CartAdapterFactory.newInstance(CartAdapterItemFactory.provideCartAdapter(module,
              CartAdapterPresenterFactory.providePresenter(module, presenter),
              parent.resourceStrings(), parent.priceFormatter(), new DiscountCalculator(),
              TagFormatterFactory.provideTagFormatter(module,
                  TagHandlerFactory.provideTagHandler(module)))));
    }
  }

  private static final class AddressSubComponentImpl implements AddressSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final AddressModule module;

    private AddressSubComponentImpl(DaggerMarketplaceComponentImpl parent, AddressModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktAddressActivity activity) {
      // The inherited fields are set first.
      parent.injectToolbarBaseActivity(activity);
      // A single injectMembers call sets the presenter. Its interactor uses the member service,
      // Mixpanel manager and the deviceId int.
      MktAddressActivityMembersInjector.injectMembers(activity,
          MktAddressPresenterFactory.newInstance(
              InteractorFactory.provideInteractor(module, parent.mktMemberRetrofitService(),
                  parent.mixPanelManager(), parent.deviceId()),
              AddressValidatorFactory.provideAddressValidator(module), parent.resourceStrings(),
              com.garrinia.marketplace.purchase.address.DialogsManagerFactory
                  .provideDialogsManager(module)));
    }
  }

  private static final class AddressChooserSubComponentImpl
      implements AddressChooserSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final AddressChooserModule module;

    private AddressChooserSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        AddressChooserModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(AddressChooserActivity activity) {
      // The inherited fields are set first.
      parent.injectToolbarBaseActivity(activity);
      // The interactor uses the cart service and the deviceId int, without the Mixpanel manager.
      AddressChooserActivityMembersInjector.injectMembers(activity,
          AddressChooserPresenterFactory.create(
              AddressChooserInteractorFactory.provideInteractor(module,
                  parent.cartServiceRetrofit(), parent.deviceId()),
              parent.resourceStrings(),
              AddressChooserDialogsManagerFactory.provideDialogsManager(module)));
    }
  }

  private static final class DeliveryAddressSubComponentImpl
      implements DeliveryAddressSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final ChooseDeliveryAddressFactory module;

    private DeliveryAddressSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        ChooseDeliveryAddressFactory module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktChooseDeliveryAddressFragment fragment) {
      // The router field receives the member component's IntentBuilder.
      ChooseDeliveryAddressFragmentInjector.injectRouter(fragment,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getIntentBuilder()));
      ChooseDeliveryAddressFragmentInjector.injectDeviceUtils(fragment,
          module.createDeviceUtils());
      // The interactor and the dialogs manager come from module methods rather than factory
      // classes.
      ChooseDeliveryAddressFragmentInjector.injectPresenter(fragment,
          ChooseDeliveryAddressPresenterFactory.newInstance(
              module.createInteractor(parent.cartServiceRetrofit(), parent.mixPanelManager(),
                  parent.deviceId()),
              parent.resourceStrings(),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage()),
              Preconditions.checkNotNullFromComponent(
                  parent.memberComponent.getMarketplaceConfig()),
              module.createDialogsManager()));
    }
  }

  private static final class DeliveryModeSubComponentImpl implements DeliveryModeSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final DeliveryModeFactory module;

    private DeliveryModeSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        DeliveryModeFactory module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktDeliveryModeFragment fragment) {
      // The presenter gets an interactor on the cart service, Mixpanel manager and deviceId. It
      // also gets member storage, marketplace config, the module's dialogs manager and data
      // source, the locale and a new crash reporter.
      MktDeliveryModeFragmentMembersInjector.injectPresenter(fragment,
          DeliveryModePresenterFactory.newPresenter(
              DeliveryModeInteractorFactory.provideInteractor(module,
                  parent.cartServiceRetrofit(), parent.mixPanelManager(), parent.deviceId()),
              parent.resourceStrings(), parent.priceFormatter(),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage()),
              Preconditions.checkNotNullFromComponent(
                  parent.memberComponent.getMarketplaceConfig()),
              com.garrinia.marketplace.purchase.deliverymode.MktDialogsManagerFactory
                  .provideDialogsManager(module),
              DeliveryModesDataSourceFactory.provideDataSource(module),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getLocale()),
              new CrashReporter()));
    }
  }

  private static final class PaymentSubComponentImpl implements PaymentSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final PaymentModule module;

    private PaymentSubComponentImpl(DaggerMarketplaceComponentImpl parent, PaymentModule module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(PaymentFragment paymentFragment) {
      // The device info helper is built on a device insight collector, both from the module. They
      // go into the interactor with the cart service, Mixpanel manager and deviceId.
      PaymentFragmentMembersInjector.injectPresenter(paymentFragment,
          PaymentPresenterFactory.newInstance(
              PaymentInteractorFactory.provideInteractor(module, parent.cartServiceRetrofit(),
                  DeviceInfoHelperFactory.provideDeviceInfoHelper(module,
                      DeviceInsightCollectorFactory.provideDeviceInsightCollector(module)),
                  parent.mixPanelManager(), parent.deviceId()),
              parent.resourceStrings()));
    }
  }

  private static final class PaymentConfirmationSubComponentImpl
      implements PaymentConfirmationSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private PaymentConfirmationSubComponentImpl(DaggerMarketplaceComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public void inject(PaymentConfirmationFragment paymentConfirmationFragment) {
      // The intent builder, presenter and orders builder are the fragment's only injected fields.
      PaymentConfirmationMembersInjector.injectIntentBuilder(paymentConfirmationFragment,
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getIntentBuilder()));
      // The presenter gets an interactor on the cart service, the resource strings and member
      // storage.
      PaymentConfirmationMembersInjector.injectPresenter(paymentConfirmationFragment,
          PaymentConfirmationPresenterFactory.proxyCreate(
              PaymentConfirmationInteractorFactory.proxyCreateInteractor(
                  parent.cartServiceRetrofit()),
              parent.resourceStrings(),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage())));
      // A new OrdersIntentBuilder over the router, fetched for this fragment.
      PaymentConfirmationMembersInjector.injectPostSalesIntentBuilder(paymentConfirmationFragment,
          new OrdersIntentBuilder(
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getRouter())));
    }
  }

  private static final class PickupPointsSubComponentImpl implements PickupPointsSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final PickupPointsFactory module;

    private PickupPointsSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        PickupPointsFactory module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(PickupPointsActivity activity) {
      // Only the presenter is set here. Its interactor combines the cart service, the Mixpanel
      // manager and the module's geocoder.
      PickupPointsActivityMembersInjector.injectPresenter(activity,
          PickupPointsPresenterFactory.newInstance(
              MktPickupPointsInteractorFactory.provideInteractor(module,
                  parent.cartServiceRetrofit(), parent.mixPanelManager(),
                  GeocoderFactory.provideGeocoder(module)),
              com.garrinia.marketplace.purchase.pickuppoints.MktDialogsManagerFactory
                  .provideDialogsManager(module)));
    }
  }

  private static final class SummarySubComponentImpl implements SummarySubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final SummaryPurchaseFactory module;

    private SummarySubComponentImpl(DaggerMarketplaceComponentImpl parent,
        SummaryPurchaseFactory module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktSummaryPurchaseFragment fragment) {
      // The presenter gets the cart interactor, strings, price formatter, a new discount
      // calculator, member storage, the module's summary helper and dialogs manager, and a new
      // crash reporter.
      MktSummaryPurchaseFragmentMembersInjector.injectPresenter(fragment,
          MktSummaryPresenterFactory.newInstance(
              MktSummaryInteractorFactory.provideInteractor(module, parent.cartServiceRetrofit(),
                  parent.mixPanelManager(), parent.deviceId()),
              parent.resourceStrings(), parent.priceFormatter(), new DiscountCalculator(),
              Preconditions.checkNotNullFromComponent(parent.memberComponent.getMemberStorage()),
              MktUtilsFactory.provideSummaryHelper(module),
              com.garrinia.marketplace.purchase.summary.MktDialogsManagerFactory
                  .provideDialogsManager(module),
              new CrashReporter()));
    }
  }

  private static final class TermOfSalesSubComponentImpl implements TermOfSalesSubComponent {
    private final DaggerMarketplaceComponentImpl parent;

    private final MktTermsOfSalesProvider module;

    private TermOfSalesSubComponentImpl(DaggerMarketplaceComponentImpl parent,
        MktTermsOfSalesProvider module) {
      this.parent = parent;
      this.module = module;
    }

    @Override
    public void inject(MktTermsOfSalesActivity activity) {
      // The inherited fields are set first.
      parent.injectToolbarBaseActivity(activity);
      // The presenter is built on strings, price formatter, a cart-service interactor from the
      // module and the member component's logger.
      MktTermsOfSalesPresenterImpl presenter = PresenterFactory.newInstance(
          parent.resourceStrings(), parent.priceFormatter(),
          com.garrinia.marketplace.purchase.cgv.InteractorFactory.provideInteractor(module,
              parent.cartServiceRetrofit()),
          Preconditions.checkNotNullFromComponent(parent.memberComponent.getLogger()));
      MktTermsOfSalesMembersInjector.injectPresenter(activity, presenter);
      // The dialogs manager comes from the terms of sales package's own factory, named in full
      // because other packages hold classes with the same name.
      MktTermsOfSalesMembersInjector.injectDialogsManager(activity,
          com.garrinia.marketplace.purchase.cgv.DialogsManagerFactory
              .provideDialogsManager(module));
    }
  }
}
