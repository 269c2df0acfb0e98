/*
 * Two payload-free states, Loading and Error; a when over it needs both.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state

sealed class ReturnsState {
    object Loading : ReturnsState()

    object Error : ReturnsState()
}
