/*
 * Holds the list of brand names carried by a brand alert.
 */
package com.garrinia.ws.result.alerts

import androidx.annotation.Keep

@Keep
data class BrandAlert(val brands: List<String>)
