package com.dornero.router.deeplink

import com.dornero.vpcore.route.link.deeplink.Scheme

enum class DeepLinkScheme(override val value: String) : Scheme {
    Internal("internal"),
    Dornero("appvp"),
    Privalia("privalia"),
    Vex("vexapp");

    companion object {
        /**
         * Internal is left out, so only externally launched schemes count as app schemes.
         */
        @get:JvmName("appSchemesArray") val appSchemes: Array<Scheme> = arrayOf(Dornero, Privalia, Vex)

        fun getAppSchemes(): Array<Scheme> = appSchemes

        /**
         * Matching ignores case, so "APPVP" resolves to Dornero; an unknown scheme makes first()
         * throw NoSuchElementException.
         */
        fun fromValue(scheme: String): Scheme = values().first { it.value.equals(scheme, ignoreCase = true) }
    }
}
