/*
 * Maps return reasons in both directions. Incoming data gets defaults plus a coarse type derived
 * from two flags, and outgoing data keeps only the reason id.
 */
package com.dornero.features.returns.returnsrevamp.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnReasonType
import com.dornero.features.returns.returnsrevamp.domain.model.RevampReturnReasonTypeFront

class ReturnReasonTypeMapper {
    /**
     * Only two explicit false values give CHANGE_OF_MIND_OR_DISAPPOINTMENT; null counts the same
     * as true. For example, isVpError=false with isArbitrage=null yields PROBLEM.
     */
    fun toReturnReason(isVpError: Boolean?, isArbitrage: Boolean?): ReturnReasonType =
        if (isVpError == false && isArbitrage == false) {
            ReturnReasonType.CHANGE_OF_MIND_OR_DISAPPOINTMENT
        } else {
            ReturnReasonType.PROBLEM
        }

    fun toDomainReturnReasonType(returnReasonData: ReturnReasonTypeFrontData): RevampReturnReasonTypeFront {
        return RevampReturnReasonTypeFront(
            reasonId = returnReasonData.id ?: 0,
            displayComment = returnReasonData.displayComment ?: false,
            description = returnReasonData.description.orEmpty(),
            value = returnReasonData.value.orEmpty(),
            type = toReturnReason(returnReasonData.isVpError, returnReasonData.isArbitrage)
        )
    }

    /**
     * Only reasonId is passed, so the description, value, comment flag and type are dropped on the
     * way out.
     */
    fun toReturnReasonTypeFrontData(revampReturnReasonTypeFront: RevampReturnReasonTypeFront) =
        ReturnReasonTypeFrontData(
            revampReturnReasonTypeFront.reasonId
        )
}
