/*
 * Loads the orders of a payment batch for the confirmation screen and clears the cart once they
 * arrive. loadOrderConfirmation subscribes to the interactor's Single, toggles the view's loading
 * state around the request, and routes the result to onOrdersLoaded. Errors are only logged. The
 * subscription is registered through addDisposable from the base presenter.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import com.garrinia.R;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.ws.result.GetOrdersByBatchIdResult;
import com.garrinia.utils.ResourceStrings;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import timber.log.Timber;

public class PaymentConfirmationPresenter extends SchedulerMvpPresenter<PaymentConfirmationContract.View> implements PaymentConfirmationContract.Presenter {

    public final PaymentConfirmationContract.Interactor interactor;
    public final ResourceStrings resourceProvider;
    public final CartSessionManager cartManager;

    public PaymentConfirmationPresenter(
            PaymentConfirmationContract.Interactor interactor,
            ResourceStrings resourceProvider,
            CartSessionManager cartManager
    ) {
        this.interactor = interactor;
        this.resourceProvider = resourceProvider;
        this.cartManager = cartManager;
    }

    /**
     * Loads the orders to confirm and clears the cart once they are retrieved
     *
     * @param orderId ID of the order to confirm
     */
    public void loadOrderConfirmation(String orderId) {
        final Single<GetOrdersByBatchIdResult> observable = interactor.getOrdersByBatchId(orderId);
        addDisposable(
                observable
                        .compose(singleTransformer())
                        .doOnSubscribe(this::showLoading)
                        .doFinally(this::hideLoading)
                        .subscribe(this::onOrdersLoaded, Timber::e)
        );
    }

    public String getHeaderText() {
        return resourceProvider.getStringByKeyId(R.string.mobile_marketplace_orderpipe_order_confirmation_header);
    }

    /**
     * Callback when ordersResult are retrieved from {@link #loadOrderConfirmation(String)}.
     *
     * @param ordersResult orders to confirm
     */
    public final void onOrdersLoaded(GetOrdersByBatchIdResult ordersResult) {
        // The cart is cleared only while a view is attached and the result is non-null. A response
        // that arrives after detachView leaves the cart as it was.
        if (view != null && ordersResult != null) {
            cartManager.clearCart();
        }
    }

    /**
     * The Disposable parameter exists only so the method fits doOnSubscribe's Consumer signature;
     * it is not used.
     */
    private void showLoading(Disposable disposable) throws Exception {
        setLoading(true);
    }

    private void hideLoading() throws Exception {
        setLoading(false);
    }
}
