/*
 * Models the pre-home screen as one of four states: loading, empty, a loaded Premium, or an error
 * holding the failure; toString is shortened to Success and Error.
 */
package com.garrinia.features.operation.prehome

import com.garrinia.features.operation.model.Premium

sealed class PreHomeState {
    object LoadingState : PreHomeState()
    object EmptyState : PreHomeState()
    data class SuccessState(val premium: Premium) : PreHomeState() {
        override fun toString(): String = "Success(premium=$premium)"
    }
    data class ErrorState(val throwable: Throwable) : PreHomeState() {
        override fun toString(): String = "Error(throwable=$throwable)"
    }
}
