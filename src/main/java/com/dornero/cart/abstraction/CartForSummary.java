package com.dornero.cart.abstraction;

import com.dornero.orderpipe.abstraction.dto.Cart;
import com.dornero.orderpipe.abstraction.dto.LoyaltyCartProduct;

import java.util.List;

/**
 * Narrows the shared cart contract so item lists hold cart summary items.
 */
public interface CartForSummary extends Cart {

  @Override
  List<CartItemGroup> getCartItems();

  @Override
  LoyaltyCartProduct getLoyaltyItem();

  DeliveryAnomaly getDeliveryAnomaly();

  VbiGroup getVbiItems();
}
