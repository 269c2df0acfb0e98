/*
 * Failure details; Error() means status 0, no description, no cause.
 */
package com.garrinia.core.request

data class Error(
    val statusCode: Int = 0,
    val errorDescription: String? = null,
    val throwable: Throwable? = null
)
