package com.dornero.orderpipe.common;

/**
 * Contract used by elements inside an order pipe this allows receiving cart expired event.
 */
public interface OrderPipeCartExpiredContract {

    /**
     * To be called when the cart is expired.
     */
    void onCartExpired();
}
