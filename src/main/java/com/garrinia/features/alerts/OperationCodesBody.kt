/*
 * Request body with a list of string operation codes, kept from code shrinking by @Keep.
 */
package com.garrinia.features.alerts

import androidx.annotation.Keep

@Keep
data class OperationCodesBody(val opCodes: List<String>)
