/*
 * Wraps a nullable CartDetail, which AddProductsResult reads from its datas field.
 */
package com.garrinia.features.cart.expired.model

import androidx.annotation.Keep
import com.garrinia.model.CartDetail

@Keep
internal data class LastCartDetail(
  val cartDetails: CartDetail?
)
