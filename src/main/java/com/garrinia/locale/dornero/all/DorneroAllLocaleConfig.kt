/*
 * Supplies six locales with France as fallback, maps each to a display name and an integer code,
 * and maps codes back to locales.
 */
package com.garrinia.locale.dornero.all

import android.app.Application
import com.garrinia.locale.LocaleManager
import com.garrinia.locale.Locales
import java.util.Locale

class DorneroAllLocaleConfig(application: Application) : LocaleManager(application) {

    override val fallbackLocale: Locale
        get() = Locales.FRANCE

    override val supportedLocales: List<Locale>
        get() = listOf(
            Locales.FRANCE,
            Locales.SPAIN,
            Locales.ITALY,
            Locales.GERMANY,
            Locales.AUSTRIA_GERMAN,
            Locales.SWITZERLAND_FRENCH
        )

    override fun getLocaleName(locale: Locale): String = when (locale) {
        // Swiss French shares the France name, and any unlisted locale also gets "France".
        Locales.FRANCE, Locales.SWITZERLAND_FRENCH -> "France"
        Locales.AUSTRIA_GERMAN -> "Austria"
        Locales.GERMANY -> "Germany"
        Locales.ITALY -> "Italy"
        Locales.SPAIN -> "Spain"
        else -> "France"
    }

    /**
     * Only codes 1, 2, 3, 4 and 7 resolve; any other index, including 0 or a negative one, yields
     * the fallback, and Swiss French is never returned.
     */
    override fun getLocaleAt(index: Int): Locale = when (index) {
        1 -> Locales.FRANCE
        2 -> Locales.GERMANY
        3 -> Locales.SPAIN
        4 -> Locales.ITALY
        7 -> Locales.AUSTRIA_GERMAN
        else -> fallbackLocale
    }

    override fun getLocaleCode(locale: Locale): Int = when (locale) {
        Locales.FRANCE -> 1
        Locales.GERMANY -> 2
        Locales.SPAIN -> 3
        Locales.ITALY -> 4
        // Swiss French reuses code 1, so getLocaleAt(getLocaleCode(SWITZERLAND_FRENCH)) returns
        // FRANCE.
        Locales.SWITZERLAND_FRENCH -> 1
        Locales.AUSTRIA_GERMAN -> 7
        else -> localeCount
    }

    /**
     * Serves as the code for unlisted locales; 1 resolves back to France, the fallback.
     */
    override val localeCount: Int
        get() = 1
}
