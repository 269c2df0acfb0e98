package com.garrinia.core.request

/**
 * Builds the [RequestResult]s that remote sources emit: a body becomes [RequestResult.Succeeded]
 * (no body gives [RequestResult.SucceededNoData]), a status code with its description becomes
 * [RequestResult.Failed], a thrown error becomes [RequestResult.Failed] carrying the throwable.
 */
object ResultFactory {

    @JvmStatic
    fun <T> success(data: T?): RequestResult<T> =
        if (data != null) RequestResult.Succeeded(data) else RequestResult.SucceededNoData()

    @JvmStatic
    fun <T> createSuccess(data: T?): RequestResult<T> = success(data)

    @JvmStatic
    fun <T> createSuccessWithError(data: T, statusCode: Int, errorDescription: String?): RequestResult<T> =
        RequestResult.SucceededWithError(data, Error(statusCode, errorDescription))

    @JvmStatic
    fun <T> httpError(statusCode: Int, errorDescription: String?): RequestResult<T> =
        RequestResult.Failed(Error(statusCode, errorDescription))

    @JvmStatic
    fun <T> createHttpError(statusCode: Int, errorDescription: String?): RequestResult<T> =
        httpError(statusCode, errorDescription)

    @JvmStatic
    fun <T> error(throwable: Throwable): RequestResult<T> =
        RequestResult.Failed(Error(errorDescription = throwable.message, throwable = throwable))

    @JvmStatic
    fun <T> createLodgeError(throwable: Throwable): RequestResult<T> = error(throwable)

    @JvmStatic
    fun <T> mapThrowableToFailed(throwable: Throwable): RequestResult<T> = error(throwable)
}
