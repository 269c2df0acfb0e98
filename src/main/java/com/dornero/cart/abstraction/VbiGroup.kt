/*
 * Narrows the orderpipe VbiGroup's items to CartSummaryItem; the list may be null.
 */
package com.dornero.cart.abstraction

interface VbiGroup : com.dornero.orderpipe.abstraction.dto.VbiGroup {
  override val items: List<CartSummaryItem>?
}
