package com.dornero.orderpipe.common;

/**
 * Contract used by elements inside an order pipe this allows receiving back click event.
 */
public interface OrderPipeBackButtonContract {

    /**
     * To be called when a back click is received.
     */
    void onBackClicked();
}
