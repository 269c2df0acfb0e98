/*
 * Carries one return request for an order: the products to return, a message, a reason, and
 * optional delivery and label settings.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the first two fields are optional. Label settings use the JSON key "labelAttributionInfos".
 */
@Keep
data class ReturnDemandData (

	val returnDeliveryMode: Int? = null,

	@SerializedName("labelAttributionInfos")
	val labelAttributionSettingsData: LabelAttributionSettingsData? = null,

	val returnProducts: List<ReturnProductInfoData>,

	val message: String,

	val orderId: Long,

	val reason: ReturnDemandReasonData
)
