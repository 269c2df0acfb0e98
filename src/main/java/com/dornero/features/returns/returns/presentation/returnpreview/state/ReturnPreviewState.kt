/*
 * States of sending a return demand; Error keeps the exception describing the failure.
 */
package com.dornero.features.returns.returns.presentation.returnpreview.state

sealed class ReturnPreviewState {
    object Loading : ReturnPreviewState()
    object Completed : ReturnPreviewState()
    data class Error(val exception: Exception) : ReturnPreviewState()
}
