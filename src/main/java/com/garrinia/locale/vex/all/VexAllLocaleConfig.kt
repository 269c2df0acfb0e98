/*
 * Offers four Benelux locales with Belgian Dutch as fallback, mapping each to a display name and a
 * code (70, 71, 73, 76) and mapping codes back to locales.
 */
package com.garrinia.locale.vex.all

import android.app.Application
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import java.util.Locale

class VexAllLocaleConfig(application: Application) : LocaleManager(application) {

    override val fallbackLocale: Locale
        get() = Locales.BELGIUM_DUTCH

    override val supportedLocales: List<Locale>
        get() = listOf(
            Locales.BELGIUM_DUTCH,
            Locales.BELGIUM_FRENCH,
            Locales.LUXEMBOURG_FRENCH,
            Locales.NETHERLANDS
        )

    override fun getLocaleName(locale: Locale): String = when (locale) {
        Locales.BELGIUM_DUTCH -> "Belgium - Dutch"
        Locales.BELGIUM_FRENCH -> "Belgium - French"
        Locales.LUXEMBOURG_FRENCH -> "Luxembourg"
        // Unlisted locales show their raw country code, such as "FR", not the fallback's name.
        Locales.NETHERLANDS -> "Netherlands"
        else -> locale.country
    }

    /**
     * Only 70, 71, 73 and 76 resolve; gaps such as 72, 74 or 75 fall back to Belgian Dutch.
     */
    override fun getLocaleAt(index: Int): Locale = when (index) {
        70 -> Locales.BELGIUM_FRENCH
        71 -> Locales.BELGIUM_DUTCH
        73 -> Locales.LUXEMBOURG_FRENCH
        76 -> Locales.NETHERLANDS
        else -> fallbackLocale
    }

    override fun getLocaleCode(locale: Locale): Int = when (locale) {
        Locales.BELGIUM_FRENCH -> 70
        Locales.NETHERLANDS -> 76
        Locales.BELGIUM_DUTCH -> 71
        Locales.LUXEMBOURG_FRENCH -> 73
        else -> localeCount
    }

    /**
     * Unlisted locales get 71, which getLocaleAt turns back into Belgian Dutch, the fallback.
     */
    override val localeCount: Int
        get() = 71
}
