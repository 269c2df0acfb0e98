/*
 * Describes one product from an order: its identifiers, prices, how many can still be returned,
 * shipping information and any existing return details.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any of them may be absent. The shippingInfo
 * property is read from and written to the JSON key "shippingInfos" through Gson's SerializedName.
 */
@Keep
data class ProductData(

	val id: Long? = null,

	val orderDetailId: Long? = null,

	val familyId: Long? = null,

	val operationCode: String? = null,

	val operationId: Long? = null,

	val operationName: String? = null,

	val thumbnailUrl: String? = null,

	val quantity: Int? = null,

	val quantityEligibleToReturn: Int? = null,

	val price: Float? = null,

	val retailPrice: Float? = null,

	val shortName: String? = null,

	val fullName: String? = null,

	@SerializedName("shippingInfos")
	val shippingInfo: ShippedProductsData? = null,

	val returnDetails: List<ReturnProductDetailData>? = null
)
