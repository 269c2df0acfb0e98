/*
 * Holds delivery-pass constants: -1 marks an unset operation id or minimum amount, and 30f is the
 * default minimum amount.
 */
package com.garrinia.model.deliverypass;

public final class DeliverySubscriptionInformationKt {
    public final static int DELIVERY_PASS_OPERATION_ID_NOT_SET = -1;
    public final static float MIN_AMOUNT_NOT_SET = -1f;
    public final static float MIN_AMOUNT_DEFAULT_VALUE = 30f;
}
