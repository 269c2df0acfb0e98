/*
 * Modify-return screen states: loading, an error holding its exception, or loaded with a
 * return-document flag.
 */
package com.dornero.features.returns.returns.presentation.modifyreturn.state

sealed class ModifyReturnViewState {
    object Loading : ModifyReturnViewState()
    data class Error(val exception: Exception) : ModifyReturnViewState()
    class Loaded(val hasReturnDocument: Boolean) : ModifyReturnViewState()
}
