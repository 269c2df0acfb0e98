/*
 * Maps the presentation ReturnProcessStatus to the domain LabelStatus, in one direction only.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.LabelStatus
import com.dornero.features.returns.returns.presentation.common.model.ReturnProcessStatus

class LabelStatusMapper {

    /**
     * Exhaustive when: WAITING and SET map to the same-named domain values, and any new constant
     * must be added here to compile.
     */
    fun toDomain(labelStatusPresentation: ReturnProcessStatus): LabelStatus =
        when (labelStatusPresentation) {
            ReturnProcessStatus.WAITING -> LabelStatus.WAITING
            ReturnProcessStatus.SET -> LabelStatus.SET
        }
}
