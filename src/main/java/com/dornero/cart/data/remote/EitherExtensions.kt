package com.dornero.cart.data.remote

import com.garrinia.core.utils.Either

/** Wraps a value as the failure side of an Either. */
internal fun <L> L.toFailure(): Either.Failure<L> = Either.Failure(this)

/** Wraps a value as the success side of an Either. */
internal fun <R> R.toSuccess(): Either.Success<R> = Either.Success(this)
