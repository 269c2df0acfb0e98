/*
 * Where the modify-return screen goes next: close it or proceed.
 */
package com.dornero.features.returns.returns.presentation.modifyreturn.state

sealed class ModifyReturnNavigation {
    object Close : ModifyReturnNavigation()
    object Proceed : ModifyReturnNavigation()
}
