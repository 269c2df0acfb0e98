/*
 * Plain two-value enum, CART then CHECKOUT; getAll returns both in a new array.
 */
package com.dornero.router.features.orderpipe.promotionsview;

public enum PromotionCheckoutStage {
    CART, CHECKOUT;

    public static PromotionCheckoutStage[] getAll() {
        return new PromotionCheckoutStage[]{CART, CHECKOUT};
    }
}
