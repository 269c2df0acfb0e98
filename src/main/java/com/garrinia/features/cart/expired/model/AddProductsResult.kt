/*
 * Gson maps the JSON keys result and datas onto resultCode and lastCartDetail, and both msgKey and
 * lastCartDetail may be null.
 */
package com.garrinia.features.cart.expired.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class AddProductsResult(
  @SerializedName("result") val resultCode: Int,
  val msgKey: String?,
  @SerializedName("datas") val lastCartDetail: LastCartDetail?
)
