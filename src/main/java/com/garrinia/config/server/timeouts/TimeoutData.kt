/*
 * Pairs a timeout amount with its unit, e.g. 30 with SECONDS.
 */
package com.garrinia.config.server.timeouts

import java.util.concurrent.TimeUnit

data class TimeoutData(
    val value: Long,
    val timeUnit: TimeUnit
)
