/*
 * Offers Italy and Spain with Italy as fallback, using the same codes as the Spain configuration
 * (Spain 66, Italy 69) and mapping codes back to locales.
 */
package com.garrinia.locale.privalia.it

import android.app.Application
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import java.util.Locale

class PrivaliaItalyLocaleConfig(application: Application) : LocaleManager(application) {
    override val fallbackLocale: Locale
        get() = Locales.ITALY

    override val supportedLocales: List<Locale>
        get() = listOf(Locales.ITALY, Locales.SPAIN)

    override fun getLocaleName(locale: Locale): String = when (locale) {
        Locales.ITALY -> "Italy"
        // The else branch recurses once with the fallback, which the Italy case ends.
        Locales.SPAIN -> "Spain"
        else -> getLocaleName(fallbackLocale)
    }

    override fun getLocaleAt(index: Int): Locale = when (index) {
        66 -> Locales.SPAIN
        69 -> Locales.ITALY
        else -> fallbackLocale
    }

    override fun getLocaleCode(locale: Locale): Int = when (locale) {
        Locales.ITALY -> 69
        Locales.SPAIN -> 66
        else -> localeCount
    }

    /**
     * Code given to unlisted locales; 69 resolves back to Italy, the fallback.
     */
    override val localeCount: Int
        get() = 69
}
