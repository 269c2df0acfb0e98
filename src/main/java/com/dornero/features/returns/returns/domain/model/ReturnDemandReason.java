/*
 * Domain return reasons in the same order as ReturnDemandReasonData, so each ordinal equals that
 * enum's numeric value; for example, LOGISTIC_RETURNS is 5. all() returns a new array of the
 * seven.
 */
package com.dornero.features.returns.returns.domain.model;

public enum ReturnDemandReason {
    PRODUCT_NOT_CONVENIENT,
    NOT_RECEIVED_THE_ORDER_WAITED,
    DIFFERENT_PRODUCT,
    DIFFERENCE_PARCELS_VS_DELIVERY_NOTE,
    PRODUCT_FAILURE,
    LOGISTIC_RETURNS,
    VBI_ROSE_DEAL;

    ReturnDemandReason() {
    }

    public static final ReturnDemandReason[] all() {
        return new ReturnDemandReason[]{PRODUCT_NOT_CONVENIENT, NOT_RECEIVED_THE_ORDER_WAITED, DIFFERENT_PRODUCT, DIFFERENCE_PARCELS_VS_DELIVERY_NOTE, PRODUCT_FAILURE, LOGISTIC_RETURNS, VBI_ROSE_DEAL};
    }

}
