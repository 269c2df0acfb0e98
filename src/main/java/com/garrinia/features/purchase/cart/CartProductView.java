/*
 * Drives one cart product row. createView inflates and wires the row, and bindProduct fills it and
 * seeds the quantity spinner with 0 to quantity plus one. Tapping the spinner loads stock from the
 * remote store, rebuilds the options through ProductStockQuantities and reopens the spinner.
 * Choosing 0 or pressing remove deletes the product, other values update the quantity, and success
 * is reported through the listener. Calls must go createView, then bindProduct, then any stock,
 * delete or swipe call, because each reads views or the product set earlier.
 */
package com.garrinia.features.purchase.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.CartProductDetail;
import com.garrinia.ws.result.product.GetStockByProductResult;
import com.garrinia.ws.volley.Requestable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CartProductView {
    public final Context context;
    public final CartDataSource cartDataSource;
    public final CartRepository2 cartRepository;
    public final CatalogProductStockRemoteStore stockRemoteStore;
    public final LauncherErrorHandler errorHandler;
    /**
     * Owned by the parent CartOperationView; this class only adds to it and never clears it.
     */
    public final CompositeDisposable disposables;
    public final ProductStockQuantities stockQuantities;

    public SwipeRevealLayout swipeLayout;
    public CartOperationView.CartOperationListener listener;
    public VPImageView thumbnail;
    public TextView nameLabel;
    public TextView priceLabel;
    public TextView retailPriceLabel;
    public Spinner quantitySpinner;
    public LinearLayout priceLayout;
    public TextView discountRateLabel;
    public TextSpinnerAdapter<Integer> quantityAdapter;
    public CartProductDetail product;
    /**
     * Kept in sync by the swipe listener set in createView; while true, spinner taps load no
     * stock.
     */
    public boolean swipeOpened;
    public boolean ocpEligible;


    public CartProductView(Context context, CartDataSource cartDataSource, CartRepository2 cartRepository,
                           CatalogProductStockRemoteStore stockRemoteStore, LauncherErrorHandler errorHandler,
                           ProductStockQuantities stockQuantities, CompositeDisposable disposables) {
        this.context = context;
        this.cartDataSource = cartDataSource;
        this.cartRepository = cartRepository;
        this.stockRemoteStore = stockRemoteStore;
        this.errorHandler = errorHandler;
        this.stockQuantities = stockQuantities;
        this.disposables = disposables;
    }

    /**
     * Only logs the failure. The wait dialog is hidden through the earlier doFinally() step, and the
     * listener is not notified.
     */
    public static void logDeleteError(Throwable throwable) throws Exception {
        Timber.log(Log.ERROR, "Product could not be removed from cart\n" + throwable.getMessage());
    }

    /**
     * Target of the post in closeSwipeLater.
     */
    private void closeSwipeNow() {
        swipeLayout.close(true);
    }

    /**
     * Moves the spinner back to position product.quantity. In the list built by bindProduct, index
     * i holds value i, so this reselects the current quantity and undoes a pick of 0. The
     * selection listener then sees an unchanged quantity and sends nothing.
     */
    private void onDeleteError(Throwable throwable) throws Exception {
        logDeleteError(throwable);
        quantitySpinner.setSelection(product.quantity, false);
        errorHandler.handleError(context, throwable);
    }

    private void onRemoveClicked(View v) {
        deleteProduct();
    }

    private void onThumbnailClicked(View v) {
        openViewer();
    }

    /**
     * Success callback of removeProduct; declared to throw Exception to match the RxJava Action
     * signature.
     */
    private void notifyRemoved() throws Exception {
        if (listener != null) {
            listener.onProductRemoved();
        }
    }

    /**
     * Does nothing without a listener or when the product has an empty viewer value.
     */
    public final void openViewer() {
        if (listener != null && !TextUtils.isEmpty(product.viewer)) {
            listener.onViewerClicked(product.viewer);
        }
    }

    /**
     * Mutates the given list, so it must be modifiable or add throws
     * UnsupportedOperationException. Example: stock options [1,2,3] with current quantity 5 gives
     * maximum 3, the loop appends 4 and 5, and inserting 0 yields [0,1,2,3,4,5], so the present
     * quantity stays selectable even above stock. An empty list gives [0,1..current].
     */
    public final void updateQuantityOptions(List<Integer> quantities) {
        int currentQuantity = product.quantity;
        int maximumAvailableQuantity = CollectionUtils.isEmptyList(quantities) ? 0 : quantities.get(quantities.size() - 1);
        quantityAdapter.clear();

        for (int quantity = maximumAvailableQuantity; quantity < currentQuantity; ++quantity) {
            quantities.add(quantity + 1);
        }

        // adds option to remove product
        quantities.add(0, 0);
        quantityAdapter.addAll(quantities);

        // The popup is only reopened for a row still in a window whose activity is not finishing.
        if (quantitySpinner.isAttachedToWindow() && context instanceof Activity && !((Activity) context).isFinishing()) {
            quantitySpinner.performClick();
        }
    }

    /**
     * The wait dialog shows after a delay, and doFinally hides it on success or error. context
     * must also implement Requestable, or the cast throws ClassCastException. The tracking event
     * fires right after subscribing, before the result is known.
     */
    public final void deleteProduct() {
        WaitDialog.showDelayed(context);
        disposables.add(cartRepository.removeProduct(product.productId, (Requestable) context)
                .doFinally(WaitDialog::hide)
                .subscribe(this::notifyRemoved, this::onDeleteError));
        MixpanelEvent2.EventBuilder.clickEvent("Cart product deleted").track(context);
    }

    public void bindProduct(CartProductDetail product, boolean eligibleDiscountPrice) {
        // A null product leaves any earlier binding in place.
        if (product == null)
            return;

        this.product = product;

        MediaImagesKt.loadImageDefault(thumbnail, product.pictureUrl);
        // Designation and name on separate lines
        nameLabel.setText(new StringBuilder(product.designation).append("\n").append(product.name));
        priceLabel.setText(PriceFormatUtils.formatPriceSmart(product.price, context));
        // Suppress the retail price display when it is zero or lesser or equal than price
        if (product.retailPrice == 0 || product.retailPrice <= product.price) {
            retailPriceLabel.setVisibility(View.GONE);
        } else {
            retailPriceLabel.setVisibility(View.VISIBLE);
            retailPriceLabel.setText(PriceFormatUtils.formatPriceSmart(product.retailPrice, context));
        }
        List<Integer> options = new ArrayList<>();

        // For quantity 2 the options are [0,1,2,3]: 0 means delete, and the extra entry allows one
        // more before stock is loaded.
        for (int i = 0; i <= product.quantity + 1; ++i) {
            options.add(i);
        }

        quantityAdapter.addAll(options);
        // Selection is set before the listener is attached, and position equals value in this
        // list.
        quantitySpinner.setSelection(product.quantity, false);
        quantitySpinner.setOnItemSelectedListener(new QuantitySelectionListener());
        quantitySpinner.setOnTouchListener(new ProductTouchListener());

        // the discount rate is shown only when the product is eligible to the discount price
        if (eligibleDiscountPrice) {
            int discountRate = PriceFormatUtils.calculateDiscountPercent((float) this.product.price, (float) this.product.retailPrice);
            // The label appears only for a computed discount above 50, and the price layout
            // switches to vertical to fit it.
            if (discountRate > 50){
                discountRateLabel.setVisibility(View.VISIBLE);
                discountRateLabel.setText("-" + discountRate + " %");
                priceLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }

        this.ocpEligible = cartDataSource.isOcpEligible();
    }

    public View createView(LayoutInflater layoutInflater, ViewGroup parent, CartOperationView.CartOperationListener listener) {
        View view = layoutInflater.inflate(R.layout.view_cart_product, parent, false);
        swipeLayout = view.findViewById(R.id.cart_product_swipe);
        thumbnail = view.findViewById(R.id.cart_product_thumbnail_img);
        nameLabel = view.findViewById(R.id.cart_product_name_lbl);
        priceLabel = view.findViewById(R.id.cart_product_price_lbl);
        retailPriceLabel = view.findViewById(R.id.cart_product_retail_price_lbl);
        // Adds strike-through to the existing paint flags rather than replacing them.
        retailPriceLabel.setPaintFlags(retailPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        quantitySpinner = view.findViewById(R.id.cart_product_quantity_spn);
        priceLayout = view.findViewById(R.id.cart_product_price_layout);
        discountRateLabel = view.findViewById(R.id.cart_product_discount_rate_value);

        View removeBtn = view.findViewById(R.id.cart_product_remove_btn);
        this.listener = listener;

        // Starts empty; bindProduct or updateQuantityOptions fills it.
        quantityAdapter = new TextSpinnerAdapter<>(context, new ArrayList<>());
        quantitySpinner.setAdapter(quantityAdapter);

        swipeLayout.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout view) {
                CartProductView.this.swipeOpened = true;
            }

            @Override
            public void onClosed(SwipeRevealLayout view) {
                CartProductView.this.swipeOpened = false;
            }

            @Override
            public void onSlide(SwipeRevealLayout view, float slideOffset) {
            }
        });

        removeBtn.setOnClickListener(this::onRemoveClicked);
        thumbnail.setOnClickListener(this::onThumbnailClicked);
        return view;
    }

    public final void loadStock() {
        // The request runs on the io scheduler, and results arrive on the main thread because both
        // callbacks touch views.
        disposables.add(stockRemoteStore.getStockByProduct(product.productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStockLoaded, this::onStockError));
    }

    public final void onStockError(Throwable throwable) {
        // Hides any wait dialog showing, although loadStock itself shows none.
        WaitDialog.hide();
        errorHandler.handleError(context, throwable);
    }

    public final void onStockLoaded(GetStockByProductResult stockResult) {
        // product.maxInCart is passed as the cart limit for the options.
        List<Integer> quantities = stockQuantities.quantityOptions(stockResult, product.maxInCart);
        updateQuantityOptions(quantities);
    }

    public void closeSwipe() {
        swipeLayout.close(true);
    }

    public void closeSwipeLater() {
        swipeLayout.post(this::closeSwipeNow);
    }

    public void animateCollapse() {
        swipeLayout.open(true);
    }

    /**
     * Intercepts spinner taps so stock is fetched first. Non-UP events return false and reach the
     * spinner normally. UP is consumed, so the spinner's own popup does not open;
     * updateQuantityOptions opens it after the stock arrives.
     */
    public class ProductTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP)
                return false;

            if (swipeOpened)
                return true;

            loadStock();
            return true;
        }
    }

    /**
     * Position 0 always holds 0 and triggers deletion. A value equal to the current quantity is
     * ignored. Any other value sends a quantity update.
     */
    @SuppressLint("UseSparseArrays")
    public class QuantitySelectionListener implements AdapterView.OnItemSelectedListener {

        public QuantitySelectionListener() {
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (pos == 0) {
                deleteProduct();
                return;
            }

            // getItem returns an Integer, which is unboxed for the comparison with the int
            // quantity.
            if (product.quantity == quantityAdapter.getItem(pos)) {
                return;
            }
            WaitDialog.showDelayed(context);
            // There is no doFinally here; each callback hides the wait dialog itself.
            disposables.add(cartRepository.updateProductQuantity(product.productId,
                    quantityAdapter.getItem(pos), (Requestable) context)
                    .subscribe(this::onQuantityUpdated, this::onQuantityError));

            MixpanelEvent2.EventBuilder.clickEvent("Cart quantity changed").track(view.getContext());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

        /**
         * A quantity change is reported through onProductRemoved, the same callback as a deletion,
         * so the parent reacts the same way to both.
         */
        public final void onQuantityUpdated() {
            WaitDialog.hide();
            if (listener != null) {
                listener.onProductRemoved();
            }
        }

        public final void onQuantityError(Throwable throwable) {
            WaitDialog.hide();
            errorHandler.handleError(context, throwable);
        }
    }
}
