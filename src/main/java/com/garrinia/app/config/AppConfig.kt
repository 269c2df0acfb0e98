package com.garrinia.app.config

import java.util.Locale

/**
 * Holds the login callback and the Mixpanel tokens, which are chosen per locale.
 */
data class AppConfig(
    val loginCallback: LoginCallback?,
    val mixpanelTokens: Map<Locale, String>,
    val defaultMixpanelToken: String
)
