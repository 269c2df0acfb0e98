package com.dornero.cart.abstraction;

import java.util.List;

/**
 * Narrows VBI items to cart summary items.
 */
public interface VbiGroup extends com.dornero.orderpipe.abstraction.dto.VbiGroup {
  @Override
  List<CartSummaryItem> getItems();
}
