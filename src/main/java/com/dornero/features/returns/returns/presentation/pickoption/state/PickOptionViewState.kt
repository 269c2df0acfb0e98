/*
 * Pick-option view state; Finished is the only one.
 */
package com.dornero.features.returns.returns.presentation.pickoption.state

sealed class PickOptionViewState {
    object Finished : PickOptionViewState()
}
