/*
 * Response whose "datas" JSON field maps to a nullable MemberDeliveryPassInfo.
 */
package com.garrinia.ws.result.profile

import com.google.gson.annotations.SerializedName
import com.garrinia.ws.model.MemberDeliveryPassInfo
import com.garrinia.ws.result.WsMsgResult

data class GetMemberInfoResult(
    @SerializedName("datas")
    var memberDeliveryPassInfo: MemberDeliveryPassInfo?
) : WsMsgResult()
