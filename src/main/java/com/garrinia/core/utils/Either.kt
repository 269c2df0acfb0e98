package com.garrinia.core.utils

sealed class Either<out L, out R> {
    /**
     * Always builds a Success, whatever the receiver holds.
     */
    fun <T> success(data: T) = Success(data)
    data class Failure<out L>(val error: L) : Either<L, Nothing>()
    data class Success<out R>(val data: R) : Either<Nothing, R>()

    /**
     * Calls exactly one of the two functions, chosen by the subtype.
     */
    fun fold(funFailure: (L) -> Any, funSuccess: (R) -> Any): Any =
        when (this) {
            is Failure -> funFailure(this.error)
            is Success -> funSuccess(this.data)
        }

    fun isLeft() = this is Failure<L>
    fun isRight() = this is Success<R>
}
