package com.garrinia.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.garrinia.locale.LocaleManager
import java.util.Locale

/**
 * Returns a [Resources] instance that honours the locale held by [LocaleManager] instead of
 * the device locale.
 */
class LocalizedResources {

    companion object {
        /**
         * Fetch the current [Locale] held by [LocaleManager].
         */
        fun getLocale(context: Context?): Locale = LocaleManager.getInstance().getCurrentLocale()

        /**
         * Create a [Context] whose configuration is derived from [context]'s, with its
         * locale set to [destinationLocale].
         */
        fun getLocalizedContext(context: Context, destinationLocale: Locale): Context {
            // Copying the configuration keeps density, orientation and the rest; only the locale
            // changes.
            val localeConfiguration = Configuration(context.resources.configuration)
            localeConfiguration.setLocale(destinationLocale)
            // createConfigurationContext returns a new Context and leaves context itself
            // unchanged.
            return context.createConfigurationContext(localeConfiguration)
        }

        /**
         * Returns [Resources] bound to the [LocaleManager] locale. Each call creates a new
         * localized context, so it picks up the latest locale.
         */
        @JvmStatic
        fun getLocalizedResources(context: Context): Resources {
            // A new context per call costs some work, so callers in loops may want to hold the
            // result.
            val localContext = getLocalizedContext(context, getLocale(context))
            return localContext.resources
        }
    }
}
