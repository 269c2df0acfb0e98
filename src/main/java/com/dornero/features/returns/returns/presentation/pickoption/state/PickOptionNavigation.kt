/*
 * Pick-option destinations: open the return-type choice, or close.
 */
package com.dornero.features.returns.returns.presentation.pickoption.state

sealed class PickOptionNavigation {
    object OpenReturnType : PickOptionNavigation()
    object Close : PickOptionNavigation()
}
