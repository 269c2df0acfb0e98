/*
 * Adds delayed, limited retrying to a Single, with a fresh error counter each time the extension
 * is called.
 */
package com.garrinia.core.base

import io.reactivex.Single
import java.util.concurrent.TimeUnit

fun <T> Single<T>.retryWithDelay(maxRetries: Int, retryDelay: Long, retryTimeUnit: TimeUnit): Single<T> =
    retryWhen(RetryWithDelay(maxRetries, retryDelay, retryTimeUnit))
