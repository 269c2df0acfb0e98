/*
 * Maps the two domain label states, WAITING and SET, to the data constants of the same names. A
 * third state would need a branch here.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.LabelStatusData
import com.dornero.features.returns.returns.domain.model.LabelStatus

internal class LabelStatusMapper {

    fun toLabelStatusData(labelStatus: LabelStatus) =
        when (labelStatus) {
            LabelStatus.WAITING -> LabelStatusData.WAITING
            LabelStatus.SET -> LabelStatusData.SET
        }
}
