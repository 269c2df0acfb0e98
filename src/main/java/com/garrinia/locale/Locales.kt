/*
 * Holds the locales used by the locale configs as static fields that Java can read. Several of
 * them pair a language with a country other than its home one.
 */
package com.garrinia.locale

import java.util.Locale

object Locales {

@JvmField
internal val FRANCE: Locale = Locale.FRANCE

@JvmField
internal val GERMANY: Locale = Locale.GERMANY

@JvmField
internal val ITALY: Locale = Locale.ITALY

/**
 * Built from language and country codes because java.util.Locale has no constant for these.
 */
@JvmField
internal val SPAIN = Locale("es", "ES")

@JvmField
internal val BELGIUM_FRENCH = Locale("fr", "BE")

@JvmField
internal val SWITZERLAND_FRENCH = Locale("fr", "CH")

@JvmField
internal val AUSTRIA_GERMAN = Locale("de", "AT")

@JvmField
internal val NETHERLANDS = Locale("nl", "NL")

@JvmField
internal val BELGIUM_DUTCH = Locale("nl", "BE")

@JvmField
internal val LUXEMBOURG_FRENCH = Locale("fr", "LU")
}
