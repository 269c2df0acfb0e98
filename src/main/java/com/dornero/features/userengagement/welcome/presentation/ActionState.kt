/*
 * Models one action's progress as loading, a success carrying its data, or an error.
 */
package com.dornero.features.userengagement.welcome.presentation

sealed class ActionState<out T> {

    class Loading<T>: ActionState<T>()

    data class Success<T>(val data: T): ActionState<T>()

    data class Error<T>(val error: Throwable): ActionState<T>()

}
