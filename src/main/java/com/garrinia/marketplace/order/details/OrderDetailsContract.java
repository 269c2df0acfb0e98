/*
 * Defines both sides of the order details screen. View lists the callbacks a presenter uses to
 * drive the screen, and Presenter combines IPresenter of that View with ILoadingView.
 */
package com.garrinia.marketplace.order.details;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.ws.result.orders.OrderDetailsResult;
import com.garrinia.ws.result.orders.OrderDetailsResult.OrderProduct;

public interface OrderDetailsContract {
    interface View {
        void showOrderDetails(OrderDetailsResult orderDetails);

        void disableInvoiceButton();

        void enableInvoiceButton();

        void trackRequest();

        void onInvoiceReady(String path);

        void onInvoiceDownloading();

        void onInvoiceRequestSent();

        void showLoader(boolean show);

        void openDeliveryTracker(OrderProduct orderProduct);
    }

    interface Presenter extends IPresenter<View>, ILoadingView {}
}
