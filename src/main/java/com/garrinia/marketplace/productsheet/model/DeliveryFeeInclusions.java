/*
 * Static check deciding whether a delivery fee inclusion has enough data to be shown.
 */
package com.garrinia.marketplace.productsheet.model;

import android.text.TextUtils;

final public class DeliveryFeeInclusions {

    /**
     * Needs a non-null object, five non-empty labels, a positive included fee and a total above
     * that fee: included 4.5 with total 20 passes, while a total of 4.5, equal to the fee, fails.
     */
    public static final boolean isDisplayable(DeliveryFeeInclusion deliveryFeeInclusion) {
        return deliveryFeeInclusion != null
                && !TextUtils.isEmpty(deliveryFeeInclusion.getButtonLabel())
                && !TextUtils.isEmpty(deliveryFeeInclusion.getTitle())
                && !TextUtils.isEmpty(deliveryFeeInclusion.getContent())
                && !TextUtils.isEmpty(deliveryFeeInclusion.getTotalAmountLabel())
                && !TextUtils.isEmpty(deliveryFeeInclusion.getDeliveryFeeIncludedLabel())
                && deliveryFeeInclusion.getDeliveryFeeIncludedAmount() > 0f
                && deliveryFeeInclusion.getTotalAmount() > deliveryFeeInclusion.getDeliveryFeeIncludedAmount();
    }
}
