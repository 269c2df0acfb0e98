/*
 * Wraps the list so collection operators can be used on it.
 */
package com.garrinia.locale

import androidx.core.os.LocaleListCompat
import java.util.Locale

internal fun LocaleListCompat.asIterable(): Iterable<Locale> = LocaleIterable(this)
