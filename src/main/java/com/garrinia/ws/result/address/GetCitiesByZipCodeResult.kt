/*
 * Reads the JSON "datas" list of city strings; the field is typed nullable.
 */
package com.garrinia.ws.result.address

import com.google.gson.annotations.SerializedName

data class GetCitiesByZipCodeResult(
    @SerializedName("datas")
    val cities: List<String>? = emptyList()
)
