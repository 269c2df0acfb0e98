package com.garrinia.marketplace.purchase;

/**
 * Implemented by the purchase host (MktPurchaseActivity): the purchase fragments move the flow on
 * through it.
 */
public interface MktPurchaseCallback {

    /** From the cart to the choice of the delivery address. */
    void showDeliveryAddress();

    /** From the delivery modes to the order summary. */
    void showSummary();

    /** Back to a step already reached, as CartStepsView numbers them. */
    void goToStep(int step);

    /** The payment created the order: its confirmation. */
    void showPaymentConfirmation(String orderId);

    /** Leaves the purchase flow once the order is confirmed. */
    void closeFlow();
}
