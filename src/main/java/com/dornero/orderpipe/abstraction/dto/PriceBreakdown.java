package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

/**
 * Totals and discounts for a checkout price summary. Amounts are doubles, so sums may carry
 * rounding error.
 */
public interface PriceBreakdown {
    boolean isLoyaltyApplied();

    double getSubtotal();

    double getTotalAmount();

    /**
     * Kept apart from the shipping fee discount and the subtotal fees below.
     */
    double getTotalShippingFees();

    double getTotalShippingFeeDiscount();

    double getSubtotalShippingFees();

    double getTotalProductAmountDiscount();

    double getTotalSaving();

    double getTotalMsrp();

    List<PriceDiscounts> getDiscounts();
}
