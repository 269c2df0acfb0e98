package com.garrinia.core.base

import io.reactivex.h
import java.util.concurrent.TimeUnit

/**
 * Each call builds a new RetryWithDelay, so every chain has its own count of retries.
 */
fun <T> h<T>.retryWithDelay(maxRetries: Int, retryDelay: Long, retryTimeUnit: TimeUnit): h<T> =
    G(RetryWithDelay(maxRetries, retryDelay, retryTimeUnit))
