/*
 * Seven return reason values used by the returns presentation layer.
 */
package com.dornero.features.returns.returns.presentation.common.model;

public enum ReturnReason {
    PRODUCT_NOT_CONVENIENT,
    NOT_RECEIVED_THE_ORDER_WAITED,
    DIFFERENT_PRODUCT,
    DIFFERENCE_PARCELS_VS_DELIVERY_NOTE,
    PRODUCT_FAILURE,
    LOGISTIC_RETURNS,
    VBI_ROSE_DEAL;

    /**
     * Returns a new array on each call, in declaration order, so a caller may modify it without
     * affecting other callers.
     */
    public static final ReturnReason[] getAll() {
        return new ReturnReason[]{PRODUCT_NOT_CONVENIENT, NOT_RECEIVED_THE_ORDER_WAITED, DIFFERENT_PRODUCT, DIFFERENCE_PARCELS_VS_DELIVERY_NOTE, PRODUCT_FAILURE, LOGISTIC_RETURNS, VBI_ROSE_DEAL};
    }
}
