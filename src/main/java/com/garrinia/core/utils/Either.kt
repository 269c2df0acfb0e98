/*
 * Holds either a Failure value or a Success value; callers branch on which side it is with fold,
 * isLeft or isRight.
 */
package com.garrinia.core.utils

sealed class Either<out L, out R> {
    fun <T> success(data: T) = Success(data)
    data class Failure<out L>(val value: L) : Either<L, Nothing>()
    data class Success<out R>(val value: R) : Either<Nothing, R>()

    /**
     * Whatever either function returns comes back typed as Any.
     */
    fun fold(funFailure: (L) -> Any, funSuccess: (R) -> Any): Any =
        when (this) {
            is Failure -> funFailure(this.value)
            is Success -> funSuccess(this.value)
        }

    fun isLeft() = this is Failure<L>
    fun isRight() = this is Success<R>
}
