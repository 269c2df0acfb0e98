/*
 * Builds the cart section for one cart operation. createView inflates the layout, finds the title
 * and product container, then bindProducts makes one CartProductView per product, and a
 * delivery-pass banner is appended on request. Every product view receives this object's
 * CompositeDisposable, so dispose() cancels all their pending requests at once. The collapse and
 * close methods pass a swipe action to every product view and do nothing until a product list
 * exists. createView must run before the other methods because they use the label, container and
 * listener it sets.
 */
package com.garrinia.features.purchase.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.ui.widget.deliverypass.DeliveryPassTwixView;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.CartProductDetail;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CartOperationView {
    public final CartDataSource cartDataSource;
    public final CartRepository2 cartRepository;
    public final CatalogProductStockRemoteStore stockRemoteStore;
    public final LauncherErrorHandler errorHandler;
    public final ProductStockQuantities stockQuantities;
    /**
     * Handed to each CartProductView, which adds its stock, removal and quantity subscriptions
     * here.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;
    public CartOperationListener listener;
    public ViewGroup productsLayout;
    public TextView titleLabel;
    /**
     * Stays null until bindProducts sees a non-empty product array; the swipe methods return early
     * on that null.
     */
    public List<CartProductView> productViews;

    public CartOperationView(Context context, CartDataSource cartDataSource, CartRepository2 cartRepository,
                             CatalogProductStockRemoteStore stockRemoteStore, LauncherErrorHandler errorHandler, ProductStockQuantities stockQuantities) {
        this.context = context;
        this.cartDataSource = cartDataSource;
        this.cartRepository = cartRepository;
        this.stockRemoteStore = stockRemoteStore;
        this.errorHandler = errorHandler;
        this.stockQuantities = stockQuantities;
    }

    public View createView(LayoutInflater layoutInflater, ViewGroup parent, CartOperationDetails cartOperationDetails, CartOperationListener listener, boolean withDeliveryPass, float paidDeliveryCost) {
        View view = layoutInflater.inflate(R.layout.view_cart_operation, parent, false);
        titleLabel = view.findViewById(R.id.cart_operation_title_lbl);
        productsLayout = view.findViewById(R.id.cart_operation_products_layout);
        // Stored before bindProducts because each product view captures the listener in its own
        // createView call.
        this.listener = listener;
        bindProducts(cartOperationDetails, layoutInflater);
        // paidDeliveryCost is only shown when the operation has no remaining amount above zero;
        // see addDeliveryPass.
        if (withDeliveryPass) {
            addDeliveryPass(view, cartOperationDetails, paidDeliveryCost);
        }

        return view;
    }

    /**
     * clear() disposes the current subscriptions but leaves the container reusable, unlike
     * dispose() on the container itself.
     */
    public void dispose() {
        disposables.clear();
    }

    /**
     * Each product's animateCollapse calls open(true) on its swipe layout, so this reveals the
     * swiped-under part of every row.
     */
    public void collapseProducts() {
        if (productViews == null) {
            return;
        }

        for (CartProductView view : productViews) {
            view.animateCollapse();
        }
    }

    /**
     * Each row is inflated against productsLayout without attaching, bound to its product, then
     * added, so it is filled before it appears. An empty product array leaves productViews
     * unchanged and adds no rows.
     */
    public final void bindProducts(CartOperationDetails cartOperationDetails, LayoutInflater layoutInflater) {
        titleLabel.setText(cartOperationDetails.operationName);

        if (!CollectionUtils.isEmptyArray(cartOperationDetails.products)) {
            productViews = new ArrayList<>(cartOperationDetails.products.length);

            for (CartProductDetail product : cartOperationDetails.products) {
                CartProductView view = new CartProductView(context, cartDataSource, cartRepository, stockRemoteStore, errorHandler, stockQuantities, disposables);
                View productView = view.createView(layoutInflater, productsLayout, listener);
                view.bindProduct(product, cartOperationDetails.isEligibleDiscountPrice);
                productViews.add(view);
                productsLayout.addView(productView);
            }
        }
    }

    public final void addDeliveryPass(View view, CartOperationDetails operation, float paidDeliveryCost) {
        // -1 means no delivery offer applies, so no banner is added at all.
        if (operation.remainingAmountDeliveryOffered == -1f) {
            return;
        }

        // A positive value such as 12.5 shows the amount still to spend; zero or any other
        // negative value shows paidDeliveryCost instead.
        boolean isDeliveryOfferDisplayed = operation.remainingAmountDeliveryOffered > 0f;
        DeliveryPassTwixView deliveryView = new DeliveryPassTwixView(view.getContext());
        if (isDeliveryOfferDisplayed) {
            deliveryView.setRemainingAmountText(operation.remainingAmountDeliveryOffered);
        } else {
            deliveryView.setShippingCostText(paidDeliveryCost);
        }

        // The same medium-plus margin is applied above and below the banner.
        int spaceVertical = view.getResources().getDimensionPixelSize(R.dimen.margin_medium_plus);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The view passed in is cast to LinearLayout, so the root of view_cart_operation must be
        // one or the cast throws ClassCastException.
        lp.setMargins(0, spaceVertical, 0, spaceVertical);
        ((LinearLayout) view).addView(deliveryView, lp);
    }

    public void closeProducts() {
        if (productViews == null) {
            return;
        }

        for (CartProductView view : productViews) {
            view.closeSwipe();
        }
    }

    /**
     * Each close is posted to the row's swipe layout and runs after the UI thread finishes its
     * current work, unlike closeProducts, which closes at once.
     */
    public void closeProductsLater() {
        if (productViews == null) {
            return;
        }

        for (CartProductView view : productViews) {
            view.closeSwipeLater();
        }
    }

    /**
     * onProductRemoved is also called by CartProductView after a successful quantity change, not
     * only after a removal.
     */
    public interface CartOperationListener {
        void onViewerClicked(String externalUrl);
        void onProductRemoved();
    }
}
