/*
 * Chooses and applies the app locale, while a subclass supplies the supported locales, the
 * fallback and the numeric codes. The current locale comes from the saved culture if it is
 * supported. Otherwise it comes from the mobile network country, then from the system default, and
 * last from the fallback. Applying a locale updates the JVM default, the saved preference and
 * AppLocale's desired locale together. One shared instance lives in the companion and must be set
 * before anything reads it.
 */
package com.garrinia.locale

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import com.garrinia.manager.PreferencesManager
import timber.log.Timber
import java.util.Locale

abstract class LocaleManager(protected val application: Application) {

    init {
        // Registers the subclass's supported locales with AppLocale when the manager is
        // constructed.
        dev.b3nedikt.app_locale.AppLocale.supportedLocales = supportedLocales
    }

    abstract val localeCount: Int
    abstract fun getLocaleCode(locale: Locale): Int
    abstract fun getLocaleName(locale: Locale): String
    abstract val supportedLocales: List<Locale>
    abstract val fallbackLocale: Locale
    abstract fun getLocaleAt(index: Int): Locale

    private fun getNetworkCountryIso2(): String =
        (application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .networkCountryIso

    /**
     * Returns the one supported locale whose country matches the network country. With several
     * matches it returns the first whose language is among the system languages. For example,
     * network "be" with nl-BE and fr-BE supported and system languages [fr] gives fr-BE. No match
     * gives null, and any exception is logged and also gives null.
     */
    private fun findLocaleByNetworkCountry() =
        try {
            getNetworkCountryIso2().let { networkCountry ->
                supportedLocales
                    .filter { locale -> locale.country.equals(networkCountry, true) }
                    .run {
                        when {
                            isEmpty() -> null
                            size == 1 -> first()
                            else ->
                                getLanguages()
                                    .let { systemLanguages ->
                                        firstOrNull { locale ->
                                            systemLanguages.any { systemLanguage ->
                                                locale.language == systemLanguage
                                            }
                                        }
                                    }
                        }
                    }
            }
        } catch (e: Throwable) {
            Timber.e(e)
            null
        }

    /**
     * Tries an exact match with the system default first, then a match on language alone, then the
     * fallback. For example, default de-CH with de-DE supported gives de-DE.
     */
    private fun findDefaultLocale(): Locale =
        Locale.getDefault()
            .let { systemLocale ->
                supportedLocales
                    .firstOrNull { locale ->
                        locale == systemLocale
                    }
                    ?: supportedLocales
                        .firstOrNull { locale ->
                            locale.language == systemLocale.language
                        }
                    ?: fallbackLocale
            }

    fun getLanguages() =
        getSystemLocales()
            .map { locale -> locale.language }

    internal fun getSystemLocales() =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            .asIterable()
            .toList()

    fun getCurrentLocale(): Locale =
        PreferencesManager.getCulture()
            ?.let { locale ->
                if (locale in supportedLocales) {
                    locale
                } else {
                    null
                }
            }
            ?: findLocaleByNetworkCountry()
            ?: findDefaultLocale()

    private fun setLocale(locale: Locale) {
        Locale.setDefault(locale)
        PreferencesManager.setCulture(locale)
        dev.b3nedikt.app_locale.AppLocale.desiredLocale = locale
    }

    /**
     * Zero or negative distances give an empty string. Other values are shown with two decimals,
     * formatted in the JVM default locale that setLocale changes.
     */
    fun formatDistance(distance: Double): String =
        if (distance <= 0.0) {
            ""
        } else {
            String.format("%.2f Km", distance)
        }

    fun getTranslationSuffix(): String = getCurrentLocale().toString()

    /**
     * Resolves the current locale again on every call, so the result follows the latest saved
     * preference.
     */
    fun getCurrentCode(): Int = getLocaleCode(getCurrentLocale())

    fun isRegionOne(): Boolean {
        val l = getCurrentCode()
        return l == 1
    }

    fun isSpecialRegion(): Boolean {
        val l = getCurrentCode()
        return l == 66 ||
                l == 69
    }

    fun isNotSpecialRegion() = !isSpecialRegion()

    /**
     * An unsupported locale is replaced by fallbackLocale rather than rejected.
     */
    fun applyLocale(locale: Locale) {
        if (locale in supportedLocales) setLocale(locale) else setLocale(fallbackLocale)
    }

    fun applyLocaleAt(index: Int) {
        val locale = getLocaleAt(index)
        applyLocale(locale)
    }

    companion object Companion {

        /**
         * Reading it through getInstance or getManager before setInstance throws, because it is
         * lateinit.
         */
        private lateinit var instance: LocaleManager

        @JvmStatic
        fun getInstance(): LocaleManager {
            return instance
        }

        @JvmStatic
        fun getManager(): LocaleManager = instance

        fun setInstance(localeManager: LocaleManager) {
            instance = localeManager
        }
    }
}
