package com.garrinia.app.config

import java.util.Locale

/**
 * Holds the login callback and the Mixpanel tokens, which are chosen per locale.
 */
data class AppConfig @JvmOverloads constructor(
    val loginCallback: LoginCallback?,
    val mixpanelTokens: Map<Locale, String>,
    val defaultMixpanelToken: String,
    /** How the account dialogs show the support phone number: 1 as an image, otherwise as text. */
    val phoneSupportMode: Int = 0
)
