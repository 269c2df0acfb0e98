/*
 * Groups a numbered, named filter with its TravelItemResponse list, empty by default.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep

@Keep
data class TravelFilterResponse(
    var id: Int = 0,
    var filterName: String = "",
    var items: List<TravelItemResponse> = emptyList()
)
