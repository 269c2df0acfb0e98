package com.dornero.cart.abstraction;

import java.util.List;

/**
 * Overrides the item type to cart summary items.
 */
public interface CartItemGroup extends com.dornero.orderpipe.abstraction.dto.CartItemGroup {

  @Override
  List<CartSummaryItem> getItems();
}
