/*
 * Composes functions and maps over Either, leaving Failure values untouched.
 */
package com.garrinia.core.utils

fun <A, B, C> ((A) -> B).compose(function: (B) -> C): (A) -> C {
    return { input -> function(this(input)) }
}

fun <T, L, R> Either<L, R>.map(function: (R) -> (T)): Either<L, T> =
    function.compose { input -> success(input) }.let {
        // Here "it" is the function composed with success, so a Success value comes back mapped
        // and wrapped again, while a Failure is rebuilt around its value.
        when (this) {
            is Either.Failure<L> -> Either.Failure(this.value)
            is Either.Success<R> -> it(this.value)
        }
    }
