package com.garrinia.features.notifications

import android.net.Uri
import com.dornero.vpcore.route.link.deeplink.Scheme

/**
 * Builds the home deep link "<scheme>://home" from the app's configured scheme.
 */
class HomeDeepLink internal constructor(private val scheme: Scheme) {
    fun buildHomeUri(): Uri {
        return Uri.Builder().scheme(scheme.value).authority("home").build()
    }
}
