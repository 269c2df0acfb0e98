package com.garrinia.locale

import android.content.Context
import android.content.res.Configuration

// Returns a context whose configuration uses the app's desired locale.
fun Context.applyAppLocale(): Context {
    // Copies the current configuration so the original resources stay unchanged while the locale
    // is overridden.
    return Configuration(resources.configuration).apply {
        setLocale(dev.b3nedikt.app_locale.AppLocale.desiredLocale)
    }.run { createConfigurationContext(this) }
        .run { dev.b3nedikt.app_locale.AppLocale.wrap(this) }
}
