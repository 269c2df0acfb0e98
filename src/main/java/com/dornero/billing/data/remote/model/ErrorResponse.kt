/*
 * JSON body of a failed invoice reply; only code is checked.
 */
package com.dornero.billing.data.remote.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(val code: String, val message: String)
