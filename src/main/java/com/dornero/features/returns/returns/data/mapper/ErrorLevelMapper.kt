/*
 * Maps each data-layer error level to the domain error level of the same name.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.data.model.ErrorLevelData
import com.dornero.features.returns.returns.domain.model.ErrorLevel

class ErrorLevelMapper {
    fun toErrorLevel(errorLevelData: ErrorLevelData): ErrorLevel {
        // This is an exhaustive when without else, so a new ErrorLevelData constant must get a
        // branch here before the code compiles.
        return when (errorLevelData) {
            ErrorLevelData.MEMBER -> ErrorLevel.MEMBER
            ErrorLevelData.VP_AUTO -> ErrorLevel.VP_AUTO
            ErrorLevelData.VP_MANUAL -> ErrorLevel.VP_MANUAL
            ErrorLevelData.ARBITRAGE -> ErrorLevel.ARBITRAGE
        }
    }
}
