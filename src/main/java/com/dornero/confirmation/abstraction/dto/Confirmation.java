package com.dornero.confirmation.abstraction.dto;

import com.dornero.orderpipe.abstraction.dto.CartItemGroup;
import com.dornero.orderpipe.abstraction.dto.CartNature;
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct;
import com.dornero.orderpipe.abstraction.dto.PriceBreakdownMetadata;
import com.dornero.orderpipe.abstraction.dto.ShippingAddress;
import com.dornero.orderpipe.abstraction.dto.VbiGroup;

import java.util.List;

/**
 * Order confirmation data as shown after a purchase.
 */
public interface Confirmation {
    String getId();

    ShippingAddress getAddress();

    ConfirmationPriceBreakdown getPriceBreakdown();

    List<CartItemGroup> getGroups();

    LoyaltyCartProduct getLoyaltyCartProduct();

    PriceBreakdownMetadata getPriceBreakdownMetadata();

    /**
     * Payment result, including status and method.
     */
    Transaction getTransaction();

    VbiGroup getVbiGroup();

    CartNature getCartNature();

    /**
     * URL string passed through without any checks.
     */
    String getTrustedShopUrl();
}
