/*
 * Pairs a product id with its family id; AddProductsRequest carries a list of these.
 */
package com.garrinia.features.cart.expired.model

import androidx.annotation.Keep

@Keep
internal data class ProductIdentifier(
  val productId: Int,
  val familyId: Int
)
