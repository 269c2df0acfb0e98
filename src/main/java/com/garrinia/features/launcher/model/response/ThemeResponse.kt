/*
 * Pairs a theme name with a URL, both null by default.
 */
package com.garrinia.features.launcher.model.response

import androidx.annotation.Keep

@Keep
data class ThemeResponse(
    var name: String? = null,
    var url: String? = null
)
