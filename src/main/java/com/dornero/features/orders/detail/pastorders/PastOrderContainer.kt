package com.dornero.features.orders.detail.pastorders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.ws.result.WsMsgResult

/**
 * Container for PastOrder
 */
@Keep
data class PastOrderContainer(
    @SerializedName("datas") val pastOrder: PastOrder?
) : WsMsgResult()
