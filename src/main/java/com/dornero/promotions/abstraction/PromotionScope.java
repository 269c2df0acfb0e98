/*
 * Names the context a promotion call works in: cart or checkout.
 */
package com.dornero.promotions.abstraction;

public enum PromotionScope {
    CART, CHECKOUT
}
