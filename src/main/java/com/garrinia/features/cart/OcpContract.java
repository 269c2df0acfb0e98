package com.garrinia.features.cart;

/**
 * What the one-click payment view asks of its presenter; the view's side is OcpContract$View.
 */
public interface OcpContract {

    interface Presenter {
        void payOneClick(int cardId, int addressId, String geoToken);

        void updateState(int state);
    }
}
