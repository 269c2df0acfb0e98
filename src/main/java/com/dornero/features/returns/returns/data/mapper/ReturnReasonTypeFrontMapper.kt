/*
 * Converts return reasons between the domain and data models.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ReturnReasonTypeFrontData
import com.dornero.features.returns.returns.domain.model.ReturnReasonTypeFront

class ReturnReasonTypeFrontMapper {

    /**
     * Only id is passed, and the other fields are left to the data class's defaults, so a round
     * trip through toReturnReasonType keeps only the id.
     */
    fun toReturnReasonTypeFrontData(returnReasonTypeFront: ReturnReasonTypeFront) =
        ReturnReasonTypeFrontData(id = returnReasonTypeFront.id)

    /**
     * Absent values become 0, false or empty strings.
     */
    fun toReturnReasonType(returnReasonData: ReturnReasonTypeFrontData) =
        ReturnReasonTypeFront(
            id = returnReasonData.id ?: 0,
            displayComment = returnReasonData.displayComment ?: false,
            description = returnReasonData.description.orEmpty(),
            value = returnReasonData.value.orEmpty()
        )

}
