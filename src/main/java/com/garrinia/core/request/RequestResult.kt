/*
 * Request state: loading, success with, without or with data plus error, or failure.
 */
package com.garrinia.core.request

sealed class RequestResult<out D> {

    /**
     * Plain class, so two Loading instances never compare equal.
     */
    class Loading<out W> : RequestResult<W>()

    data class Succeeded<out S>(val data: S) : RequestResult<S>()

    data class SucceededNoData<out S>(val error: Error? = null) : RequestResult<S>()

    data class SucceededWithError<out S>(val data: S, val error: Error) : RequestResult<S>()

    data class Failed<out E>(val error: Error) : RequestResult<E>()
}
