/*
 * Shows one marketplace order. It reads the order id and merchant name from the launching intent
 * and asks the injected presenter to load the order. When the presenter calls back through
 * showOrderDetails, it builds the product list, the header and the footer. Product, invoice and
 * help taps from the rows and footer are forwarded to the presenter or to other screens. Invoice
 * state comes back through the View contract methods. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.garrinia.marketplace.order.details;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.router.features.help.HelpSelectorParameter;
import com.dornero.router.features.marketplace.MktOrderDetailsActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.DownloadUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.order.tracker.MktOrderDeliveryTrackerActivity;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.marketplace.utils.ToastsKtKt;
import com.garrinia.router.intentbuilder.HelpIntentBuilder;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult;
import com.garrinia.ws.result.orders.OrderDetailsResult.OrderProduct;

import java.lang.ref.WeakReference;

/**
 * Activity containing order details and products.
 * The order id and merchant name are read from the intent parameter.
 */
public class MktOrderDetailsActivity extends ToolbarBaseActivity
        implements OrderDetailsContract.View, ProductViewHolder.OrderStatusClickListener,
        OrderDetailsFooterView.InvoiceClickListener {

    /**
     * Package-name prefix that keeps the extra keys below distinct from keys defined elsewhere.
     */
    public static final String PACKAGE_NAME = MktOrderDetailsActivity.class.getPackage().getName();

    public static final String EXTRA_ORDER_ID = PACKAGE_NAME + ":ARG_ORDER_ID";
    public static final String EXTRA_MERCHANT_NAME = PACKAGE_NAME + ":ARG_MERCHANT_NAME";

    // Model
    public Long orderId;
    public String merchantName;
    public OrderDetailsResult orderDetails;

    // Views
    public FrameLayout layout;
    public ViewGroup container;
    public RecyclerView recyclerView;
    public OrderDetailsFooterView footerView;

    // Dependencies
    public ResourceStrings utils;
    public PriceFormatter marketplaceUtils;
    public OrderDetailsPresenter presenter;
    public HelpIntentBuilder intentBuilder;

    public int siteId;

    /**
     * Builds the order details subcomponent with a module that holds only a weak reference to this
     * activity, then fills the injected fields such as presenter, utils and siteId. presenter must
     * be set before onCreate reaches attachView.
     */
    @Override
    public void injectMembers() {
        MarketplaceComponentProvider.requireComponent()
                .orderDetailsSubComponent(new OrderDetailsFactory(new WeakReference<>(this)))
                .inject(this);
    }

    @Override
    public int getSelectedItem() {
        return 2;
    }

    /**
     * Order matters. Views must be bound before setupViews touches recyclerView. Arguments must be
     * read before setupViews uses merchantName as the title and before loadOrderDetails uses
     * orderId. The view is attached before loading so the presenter has a target for its
     * callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_order_details);
        bindViews();
        readArguments();
        setupViews();

        if (ResourceUtils.isLargeScreen(this)) {
            showCloseNavigationIcon();
        }

        presenter.attachView(this);
        presenter.loadOrderDetails(orderId);
    }

    public final void bindViews() {
        layout = (FrameLayout) findViewById(R.id.order_details_layout);
        container = (ViewGroup) findViewById(R.id.order_details_container);
        recyclerView = (RecyclerView) findViewById(R.id.order_details_recycler_view);
    }

    public final void readArguments() {
        MktOrderDetailsActivityParameter parameters = ParameterExtensionsKt.requireParameterFromIntent(getIntent());
        orderId = parameters.getOrderId();
        merchantName = parameters.getMerchantName();
    }

    public final void setupViews() {
        showToolbarTitle(merchantName);
        animateToBackArrow();
        restoreNavigationIcon();
        // A fixed size lets the list skip re-measuring itself when adapter content changes; nested
        // scrolling is switched off for this list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_orders, menu);
        return true;
    }

    /**
     * Detaching before super.onDestroy stops the presenter from calling back into a view that is
     * going away.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends the page-view event only once order details exist. It is also called from
     * showOrderDetails, so the first load is tracked too. Example: with two products, productCount
     * is 2, isSingleProduct is false and orderProduct is null. With exactly one product, that
     * product is attached to the event.
     */
    @Override
    public void onResumeExtra() {
        if (orderDetails != null) {
            int productCount = CollectionUtils.sizeOf(orderDetails.productList);
            boolean isSingleProduct = productCount == 1;
            OrderProduct orderProduct = isSingleProduct ? orderDetails.productList.get(0) : null;
            MktMpEventBuilder.event("View Order Detail Page")
                    .withOrderDetails(orderDetails.creationDate, orderDetails.orderId, orderProduct)
                    .pageName2("Order detail")
                    .putProperty("Nombre de produits", CollectionUtils.sizeOf(orderDetails.productList))
                    .putProperty("Mono produit", isSingleProduct)
                    .putProperty("Site ID", siteId)
                    .track(this);
        }
    }

    /**
     * Null rows are ignored; the presenter receives the whole order together with the chosen
     * product.
     */
    @Override
    public void onOrderProductClicked(OrderProduct product) {
        if (product != null) {
            presenter.onProductSelected(orderDetails, product);
        }
    }

    /**
     * OrderDetailsFooter & invoice handling
     */

    @Override
    public void onHelpClicked2() {
        openHelp();
    }

    /**
     * A null order id is dropped rather than passed to loadInvoice.
     */
    @Override
    public void onInvoiceRequested(String orderId2) {
        if (orderId2 != null) {
            presenter.loadInvoice(orderId2);
        }
    }

    public final void openHelp() {
        Intent intent = intentBuilder.helpIntent(this, HelpSelectorParameter.MARKETPLACE_ORDER_DETAIL);
        startActivity(intent);
    }

    /*
    View
     */

    @Override
    public void openDeliveryTracker(OrderProduct orderProduct) {
        // Uses the order kept by showOrderDetails, so details must have been shown before a
        // tracker is opened.
        Intent intent = MktOrderDeliveryTrackerActivity.newIntent(this, orderDetails, orderProduct);
        startActivity(intent);
    }

    /**
     * Keeps the order for tracking and later clicks, clears the layout foreground, sets the
     * product adapter, and inflates the header and footer into container. footerView is only
     * created here, so the invoice button methods below depend on this having run first. The
     * method ends by tracking the page view.
     */
    @Override
    public void showOrderDetails(OrderDetailsResult orderDetails) {
        this.orderDetails = orderDetails;
        layout.setForeground(null);
        OrderProductAdapter adapter = new OrderProductAdapter(orderDetails.productList, this);
        recyclerView.setAdapter(adapter);
        OrderDetailsHeader headerView = new OrderDetailsHeader(this, utils, marketplaceUtils);
        headerView.bindHeader(orderDetails, container);
        footerView = new OrderDetailsFooterView(this, utils, this);
        footerView.bind(orderDetails, container);
        onResumeExtra();
    }

    @Override
    public void enableInvoiceButton() {
        footerView.enableInvoiceButton();
    }

    @Override
    public void disableInvoiceButton() {
        footerView.disableInvoiceButton();
    }

    @Override
    public void trackRequest() {
        MktMpEventBuilder.click("My orders marketplace request").track(this);
    }

    /**
     * A null or empty URL is ignored, so no download is queued.
     */
    @Override
    public void onInvoiceReady(String url) {
        if (!TextUtils.isEmpty(url)) {
            openInvoice(url);
        }
    }

    /**
     * Tracks the invoice click before handing the URL to the download helper.
     */
    public final void openInvoice(String url) {
        MktMpEventBuilder.click("My orders marketplace invoice").track(this);
        DownloadUtils.enqueueDownload(url, this);
    }

    @Override
    public void onInvoiceDownloading() {
        showInvoiceToast(R.string.mobile_marketplace_orders_invoice_downloading_title);
    }

    /**
     * Once the request is sent, the button switches to its disabled, already-asked state.
     */
    @Override
    public void onInvoiceRequestSent() {
        showInvoiceToast(R.string.mobile_marketplace_orders_invoice_sent_title);
        footerView.disableInvoiceButton();
    }

    /**
     * The loader is the shared WaitDialog, shown for this activity or hidden.
     */
    @Override
    public void showLoader(boolean show) {
        if (show) {
            WaitDialog.showDelayed(this);
        } else {
            WaitDialog.hide();
        }
    }

    /**
     * Invoice messages use a custom toast layout from the base resources, filled with the given
     * string.
     */
    public final void showInvoiceToast(@StringRes int resId) {
        ToastsKtKt.createToastWithText(this, com.garrinia.R.layout.toast_mkt_invoice_requested, resId).show();
    }
}
