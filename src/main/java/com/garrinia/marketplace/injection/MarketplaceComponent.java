/*
 * Declares the marketplace graph's entry points. The Builder takes a MarketplaceModule and the
 * parent MemberComponent. Subcomponent methods each open a child graph for one marketplace screen
 * or flow from a module instance. Inject methods fill the fields of objects created outside the
 * graph, such as adapters, view holders, views, dialogs and activities; these objects get their
 * fields only after they already exist.
 */
package com.garrinia.marketplace.injection;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.marketplace.catalog.CatalogReassuranceView;
import com.garrinia.marketplace.catalog.CatalogModule;
import com.garrinia.marketplace.catalog.CatalogSubComponent;
import com.garrinia.marketplace.catalog.filters.filterslist.adapter.CatalogFiltersAdapter;
import com.garrinia.marketplace.catalog.filters.templates.universe.UniverseFilterViewHolder;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseModule;
import com.garrinia.marketplace.expresspurchase.ExpressPurchaseSubComponent;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapter;
import com.garrinia.marketplace.home.MktHomePresenterFactory2;
import com.garrinia.marketplace.home.MktHomeSubComponent;
import com.garrinia.marketplace.order.details.MktOrderDetailsSubComponent;
import com.garrinia.marketplace.order.details.OrderDetailsFactory;
import com.garrinia.marketplace.order.details.OrderProductAdapter;
import com.garrinia.marketplace.order.tracker.MktOrderDeliveryTrackerActivity;
import com.garrinia.marketplace.order.tracker.TrackerAdapter;
import com.garrinia.marketplace.productsheet.activity.MktProductSheetActivity;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetModule;
import com.garrinia.marketplace.productsheet.productpage.ProductSheetSubComponent;
import com.garrinia.marketplace.productsheet.view.OtherProductsView;
import com.garrinia.marketplace.purchase.address.AddressModule;
import com.garrinia.marketplace.purchase.address.AddressSubComponent;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserModule;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserSubComponent;
import com.garrinia.marketplace.purchase.cart.CartModule;
import com.garrinia.marketplace.purchase.cart.CartSubComponent;
import com.garrinia.marketplace.purchase.cart.dialog.DeliveryInfoDialog;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesProvider;
import com.garrinia.marketplace.purchase.cgv.TermOfSalesSubComponent;
import com.garrinia.marketplace.purchase.deliveryaddress.ChooseDeliveryAddressFactory;
import com.garrinia.marketplace.purchase.deliveryaddress.DeliveryAddressSubComponent;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeFactory;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeSubComponent;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeItemViewHolder;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeSectionViewHolder;
import com.garrinia.marketplace.purchase.payment.PaymentModule;
import com.garrinia.marketplace.purchase.payment.PaymentSubComponent;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationModule;
import com.garrinia.marketplace.purchase.payment.confirmation.PaymentConfirmationSubComponent;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsFactory;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsSubComponent;
import com.garrinia.marketplace.purchase.summary.SummaryPurchaseFactory;
import com.garrinia.marketplace.purchase.summary.SummarySubComponent;

public interface MarketplaceComponent {

    /**
     * Collects the MarketplaceModule and the MemberComponent this graph depends on. Each setter
     * returns the builder, so the calls chain before build.
     */
    interface Builder {
        MarketplaceComponent build();

        Builder marketplaceModule(MarketplaceModule marketplaceModule);

        Builder memberComponent(MemberComponent memberComponent);
    }

    /*
     * Marketplace Modules subcomponents
     */

    AddressSubComponent addressSubComponent(AddressModule addressModule);

    /**
     * Each subcomponent method takes that flow's module object, so anything the flow needs when it
     * is created travels in on that object.
     */
    CartSubComponent cartSubComponent(CartModule cartModule);

    AddressChooserSubComponent addressChooserSubComponent(AddressChooserModule addressChooserModule);

    CatalogSubComponent catalogSubComponent(CatalogModule catalogModule);

    DeliveryAddressSubComponent deliveryAddressSubComponent(ChooseDeliveryAddressFactory chooseDeliveryAddressFactory);

    DeliveryModeSubComponent deliveryModeSubComponent(DeliveryModeFactory deliveryModeFactory);

    ExpressPurchaseSubComponent expressPurchaseSubComponent(ExpressPurchaseModule expressPurchaseModule);

    /**
     * The home screen's module is MktHomePresenterFactory2, whose createInteractor builds the home
     * interactor in MktHomeInteractorFactory.
     */
    MktHomeSubComponent homeSubComponent(MktHomePresenterFactory2 homeUniverseModule);

    PaymentSubComponent paymentSubComponent(PaymentModule paymentModule);

    PaymentConfirmationSubComponent paymentConfirmationSubComponent(PaymentConfirmationModule paymentConfirmationModule);

    PickupPointsSubComponent pickupPointsSubComponent(PickupPointsFactory pickupPointsFactory);

    ProductSheetSubComponent productSheetSubComponent(MktProductSheetModule mktProductSheetModule);

    MktOrderDetailsSubComponent orderDetailsSubComponent(OrderDetailsFactory individualPurchaseFactory);

    SummarySubComponent summarySubComponent(SummaryPurchaseFactory orderSummaryFactory);

    /*
     * Fragment Modules subcomponents
     */

    TermOfSalesSubComponent termOfSalesSubComponent(MktTermsOfSalesProvider module);

    /*
     * Injections
     */

    void injectCartDialog(DeliveryInfoDialog dialog);

    /**
     * The adapter creates this view holder, not the graph. Its fields are set only by calling this
     * method, which must happen before they are read.
     */
    void injectUniverseFilter(UniverseFilterViewHolder universeFilterViewHolder);

    void injectOrderTracker(TrackerAdapter trackerAdapter);

    void injectCatalogFiltersAdapter(CatalogFiltersAdapter catalogFiltersAdapter);

    /**
     * Section and item holders are separate classes, so each has its own injection method.
     */
    void injectDeliveryModeSelector(DeliveryModeSectionViewHolder viewHolder);

    void injectDeliveryModeItem(DeliveryModeItemViewHolder viewHolder);

    void injectExpressPurchaseOffers(ExpressPurchaseOffersAdapter expressPurchaseOffersAdapter);

    void injectCatalogReassuranceView(CatalogReassuranceView catalogReassuranceView);

    /**
     * Android constructs activities itself, so this call fills the activity's injected fields and
     * must run before they are used.
     */
    void injectProductSheet(MktProductSheetActivity mktProductSheetActivity);

    void injectOrderDetails(OrderProductAdapter orderProductAdapter);

    /**
     * Views are built by their own constructors or by layout inflation, not by the graph, so their
     * fields are filled the same way.
     */
    void injectOtherProducts(OtherProductsView otherProductsView);

    void injectOrderDeliveryTracker(MktOrderDeliveryTrackerActivity mktOrderDeliveryTrackerActivity);
}
