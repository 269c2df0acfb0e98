/*
 * Offers Spain and Italy with Spain as fallback, mapping each to a name and a code (Spain 66,
 * Italy 69) and mapping codes back to locales.
 */
package com.garrinia.locale.privalia.es

import android.app.Application
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import java.util.Locale

class PrivaliaSpainLocaleConfig(application: Application) : LocaleManager(application) {
    override val fallbackLocale: Locale
        get() = Locales.SPAIN

    override val supportedLocales: List<Locale>
        get() = listOf(Locales.SPAIN, Locales.ITALY)

    override fun getLocaleName(locale: Locale): String = when (locale) {
        Locales.SPAIN -> "Spain"
        // The else branch recurses once with the fallback, which the Spain case ends.
        Locales.ITALY -> "Italy"
        else -> getLocaleName(fallbackLocale)
    }

    override fun getLocaleAt(index: Int): Locale = when (index) {
        66 -> Locales.SPAIN
        69 -> Locales.ITALY
        else -> fallbackLocale
    }

    override fun getLocaleCode(locale: Locale): Int = when (locale) {
        Locales.SPAIN -> 66
        Locales.ITALY -> 69
        else -> localeCount
    }

    /**
     * Code given to unlisted locales; 66 resolves back to Spain through getLocaleAt.
     */
    override val localeCount: Int
        get() = 66
}
