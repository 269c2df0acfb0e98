/*
 * Carries prepaid label and shipping settings; every field is nullable and defaults to null, so
 * keys missing from the payload stay null.
 */
package com.dornero.features.returns.returns.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelAttributionSettingsData(
    val prepaidLabelStatus: LabelStatusData? = null,
    val prepaidLabelAttributionMethod: LabelAttributionMethodData? = null,
    val prepaidLabelType: LabelTypeData? = null,
    val prepaidLabelAmount: Double? = null,

    @SerializedName("areDocumentSendByPaperMail")
    val areDocumentsSendByPaperMail: Boolean? = null,
    val isPrepaidLabelForcedForMemberError: Boolean? = null,
    val shippingCostAmount: Double? = null
)
