/*
 * One filter item: an id, a label and an active flag, false by default.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep

@Keep
data class TravelItemResponse(
    var itemId: Int = 0,
    var label: String = "",
    var isActive: Boolean = false
)
