/*
 * Models the result of a label attribution request as idle, success, or an error wrapping a
 * ScreenState.Failure.
 */
package com.dornero.features.returns.returns.presentation.additems.state

import com.dornero.features.returns.returns.presentation.common.mainviewmodel.state.ScreenState
import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation

sealed class LabelAttributionResult {
    /**
     * The settings default to null, so a Success may carry no settings.
     */
    data class Success(val labelAttributionSettingsPresentation: LabelAttributionSettingsPresentation? = null) : LabelAttributionResult()
    object Idle : LabelAttributionResult()
    data class Error(val errorType: ScreenState.Failure) : LabelAttributionResult()
}
