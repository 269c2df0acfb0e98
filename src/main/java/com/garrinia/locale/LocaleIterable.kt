/*
 * Adapts a LocaleListCompat to Kotlin's Iterable, and each iterator keeps its own index into the
 * list.
 */
package com.garrinia.locale

import androidx.core.os.LocaleListCompat
import java.util.Locale

internal class LocaleIterable(private val localeList: LocaleListCompat) : Iterable<Locale> {

    override fun iterator(): Iterator<Locale> =
        object : Iterator<Locale> {
            // Starts before the first element so that next() pre-increments to index 0.
            private var currentIndex: Int = -1

            override fun hasNext(): Boolean = currentIndex + 1 < localeList.size()

            override fun next(): Locale {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                return localeList[++currentIndex]
            }
        }
}
