/*
 * Request body with a list of integer operation ids, kept from code shrinking by @Keep.
 */
package com.garrinia.features.alerts

import androidx.annotation.Keep

@Keep
data class OperationsBodyInt(val operations: List<Int>)
