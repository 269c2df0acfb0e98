/*
 * Callback contract reporting cart status changes, with payment parameters, and cart clearing.
 */
package com.dornero.orderpipe.common;

import com.dornero.orderpipe.common.model.PaymentParameter;

public interface CartStatusNotificator {

    void onCartStatusChanged(final PaymentParameter param);

    void onCartCleared();

}
