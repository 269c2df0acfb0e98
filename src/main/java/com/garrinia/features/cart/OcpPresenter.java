/*
 * Presenter for the one-click payment view. payOneClick shows the dialog and starts
 * OrderPipeCartService.paymentOneClick, passing this presenter as the Requestable that supplies
 * the context and tag. updateState hides one of two option groups, then fills the view from the
 * cart data source's first operation details and one-click model. The view field can become null
 * while a request is in flight, so each callback checks it before use.
 */
package com.garrinia.features.cart;

import android.content.Context;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.base.mvp.BasePresenter;
import com.garrinia.ws.callbacks.cart.PaymentOneClickCallbacks;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OneClickModel;
import com.garrinia.ws.service.OrderPipeCartService;
import com.garrinia.ws.volley.Requestable;

/**
 * Class Presenter for Ocp View class
 */
public class OcpPresenter extends BasePresenter<OcpContract$View> implements OcpContract.Presenter, Requestable {

    public final CartDataSource dataSource;

    public OcpPresenter(CartDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void payOneClick(int cardId, int addressId, String geoToken) {
        // With no attached view, nothing is shown and no payment request is sent.
        if (view == null) return;
        view.showOcpDialog();
        OrderPipeCartService.paymentOneClick(
                cardId,
                addressId,
                geoToken,
                this, new PaymentOneClickCallbacks(view.getViewContext()) {
                    @Override
                    public void onOcpError() {
                        if(view != null) {
                            view.onOcpValidated();
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onOcpSuccess(String orderId) {
                        if (view != null) {
                            view.showError(orderId);
                            view.hideLoading();
                        }
                    }
                });
    }

    public void updateState(int state) {
        if (view == null) return;
        // State 0 hides the one-click options and state 1 hides the more-options group. Any other
        // value hides nothing but still refreshes the contents below.
        switch (state) {
            case 0:
                view.hideOneClickOptions();
                break;
            case 1:
                view.hideMoreOptions();
                break;
            default:
                break;
        }
        // An empty cart stops here, after the options were already hidden.
        if (dataSource.isCartEmpty()) {
            return;
        }
        // Only the first operation's details are used. An empty list gives null, and then nothing
        // below runs.
        CartOperationDetails operationDetails = dataSource.getOperationDetails().isEmpty() ? null : dataSource.getOperationDetails().get(0);
        if (operationDetails != null) {
            // Total and cards need the one-click model. The validate button and delivery date are
            // set from the operation details whether or not that model exists.
            if (dataSource.getOneClickModel() != null) {
                OneClickModel oneClickModel = dataSource.getOneClickModel();
                view.setupTotal(oneClickModel.totalAmountToPay, operationDetails);
                view.setupCards(oneClickModel.oneClickCardsAdresses);
            }
            view.setupValidateButton(dataSource.getModificationDate());
            view.setupDeliveryDate(operationDetails.endDelivery);
        }
    }

    //==============Requestable implementation===================//

    @Override
    public Context getRequestContext() {
        // With no view, the request context is null.
        return view != null ? view.getViewContext() : null;
    }

    @Override
    public String getRequestTag() {
        return toString();
    }
}
