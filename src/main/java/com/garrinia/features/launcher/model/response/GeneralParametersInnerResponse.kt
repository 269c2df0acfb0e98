/*
 * Groups the host names, base URLs, web view string map, recent order limit and registration
 * entries nested inside the general parameters response; each property defaults to an empty
 * string, empty collection or zero.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep

/**
 * Keeps the class and its property names through code shrinking, so reflective mapping still
 * matches them.
 */
@Keep
data class GeneralParametersInnerResponse(
    @get:JvmName("getContentHost")
    var contentHost: String = "",
    @get:JvmName("getDataHost")
    var dataHost: String = "",
    @get:JvmName("getMediaHost")
    var mediaHost: String = "",
    @get:JvmName("getScene7BaseURL")
    var scene7BaseURL: String = "",
    @get:JvmName("getScene7ViewerTemplate")
    var scene7ViewerTemplate: String = "",
    @get:JvmName("getVideoHost")
    var videoHost: String = "",
    @get:JvmName("getVideo7BaseURL")
    var video7BaseURL: String = "",
    @get:JvmName("getTagCommanderUrl")
    var tagCommanderUrl: String = "",
    @get:JvmName("getWebView")
    var webView: Map<String, String> = emptyMap(),
    var recentOrderLimit: Int = 0,
    var registrationInfos: List<RegistrationInfoResponse> = emptyList()
)
