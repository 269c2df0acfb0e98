/*
 * Declares the view, presenter and interactor roles for the payment confirmation screen; the
 * interactor fetches the orders of a batch as a single asynchronous result.
 */
package com.garrinia.marketplace.purchase.payment.confirmation;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.marketplace.ws.result.GetOrdersByBatchIdResult;

import io.reactivex.Single;

public interface PaymentConfirmationContract {

    interface View extends ILoadingView {
    }

    interface Presenter extends IPresenter<View> {
    }

    interface Interactor {
        Single<GetOrdersByBatchIdResult> getOrdersByBatchId(String orderId);
    }
}
