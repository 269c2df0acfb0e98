/*
 * Wraps a numeric result and optional message key around nested parameters, configurations, a
 * two-level resource map, themes and filters.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, Kotlin emits a no-argument constructor, so Gson starts from
 * these defaults, including isSrm as true, and only overwrites fields present in the JSON.
 */
@Keep
data class GeneralParametersResponse(
    @get:JvmName("getResult")
    var result: Int = 0,
    @get:JvmName("getMsgKey")
    var msgKey: String? = null,
    var generalParameters: GeneralParametersInnerResponse = GeneralParametersInnerResponse(),
    var configurations: GeneralParameterConfigurations = GeneralParameterConfigurations(),
    // JSON key is spelled "ressources"
    @SerializedName("ressources")
    var resources: Map<String, Map<String, String>> = emptyMap(),
    @get:JvmName("getTheme")
    var theme: List<ThemeResponse> = emptyList(),
    @get:JvmName("getFilters")
    var filters: List<TravelFilterResponse> = emptyList(),
    @get:JvmName("isSrm")
    var isSrm: Boolean = true
)
