/*
 * Response mapping the "datas" JSON field to nullable VpassSavedAmountProps.
 */
package com.garrinia.ws.result.vpass

import com.google.gson.annotations.SerializedName
import com.garrinia.ws.result.WsMsgResult

data class GetLastVpassSavedAmountResult(
    @SerializedName("datas") val data: VpassSavedAmountProps?
) : WsMsgResult()
