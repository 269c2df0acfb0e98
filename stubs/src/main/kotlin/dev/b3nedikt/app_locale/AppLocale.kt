// Stand-in for app_locale (dev.b3nedikt.app_locale:app_locale, not served by any registry; minified
// as dev.b3nedikt.app_locale.a in the sources): the app's supported locales, the locale the user
// chose, and contexts whose resources use that locale.
package dev.b3nedikt.app_locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object AppLocale {

    var supportedLocales: List<Locale> = emptyList()

    private var chosenLocale: Locale? = null

    /** The locale the user chose; until then the first supported locale that matches the device's language, else the first supported one. */
    var desiredLocale: Locale
        get() = chosenLocale
            ?: supportedLocales.firstOrNull { it.language == Locale.getDefault().language }
            ?: supportedLocales.firstOrNull()
            ?: Locale.getDefault()
        set(value) {
            chosenLocale = value
        }

    /** A context whose resources use the desired locale. */
    fun wrap(baseContext: Context): Context {
        val locale = desiredLocale
        val configuration = baseContext.resources.configuration
        if (configuration.locales.size() > 0 && configuration.locales[0] == locale) {
            return baseContext
        }
        return baseContext.createConfigurationContext(Configuration(configuration).apply { setLocale(locale) })
    }
}
