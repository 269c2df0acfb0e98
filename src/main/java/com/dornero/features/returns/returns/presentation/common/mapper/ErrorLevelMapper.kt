/*
 * Converts a domain error level to the presentation return initiator with the same constant name.
 * The exhaustive `when` makes each new level need a mapping.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ErrorLevel
import com.dornero.features.returns.returns.presentation.common.model.ReturnInitiator

class ErrorLevelMapper {

    fun toPresentation(errorLevel: ErrorLevel): ReturnInitiator {
        return when (errorLevel) {
            ErrorLevel.MEMBER -> ReturnInitiator.MEMBER
            ErrorLevel.VP_AUTO -> ReturnInitiator.VP_AUTO
            ErrorLevel.VP_MANUAL -> ReturnInitiator.VP_MANUAL
            ErrorLevel.ARBITRAGE -> ReturnInitiator.ARBITRAGE
        }
    }
}
