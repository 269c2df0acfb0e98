package com.dornero.orderpipe.abstraction.dto;

import java.util.List;

/**
 * Read-only snapshot of a cart: grouped items, VBI items, loyalty data and totals.
 */
public interface Cart {

    String getPublicId();

    List<CartItemGroup> getCartItems();

    VbiGroup getVbiItems();

    CartNature getCartNature();

    CartMetadata getCartMetadata();

    int getCampaignCount();

    double getSubtotal();

    double getSubtotalBase();

    String getCurrencyCode();

    String getExpirationDate();

    String getCartHash();

    LoyaltyCartProduct getLoyaltyItem();

    /**
     * These two totals are boxed Doubles, so they may be null, unlike the primitive totals.
     */
    Double getTotalSavings();

    Double getTotalMSRP();

    double getTotalShippingFees();

    int getTotalUnits();

    DeliveryAnomaly getDeliveryAnomaly();

    LoyaltyMetadata getLoyaltyMetadata();
}
