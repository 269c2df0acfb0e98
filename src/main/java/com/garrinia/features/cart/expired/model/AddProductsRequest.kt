/*
 * Holds a list of product identifiers; @Keep keeps its field names intact for serialization.
 */
package com.garrinia.features.cart.expired.model

import androidx.annotation.Keep

@Keep
internal data class AddProductsRequest(
  val products: List<ProductIdentifier>
)
