package com.garrinia.core.utils.kotlinx.lang

import android.util.Patterns

fun String.ensureEndsWith(suffix: String): String = if (endsWith(suffix)) this else this + suffix

/** The whole string is a web address (with or without scheme), not text that contains one. */
fun String.isUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()

/** Accents dropped (NFD form without its combining marks), for names compared or used as keys. */
fun String.normalize(): String = java.text.Normalizer.normalize(this, java.text.Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")

/** The string with its first character upper-cased ("sold out" -> "Sold out"). */
fun String.capitalizeFirst(): String = replaceFirstChar { it.uppercase() }
/** The first letter upper-cased (in the default locale), the rest as it is. */
fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }

/** The same as [capitalize]: the first letter upper-cased, the rest as it is. */
fun String.capitalizeFirstLetter(): String = capitalize()

fun String.Companion.empty(): String = ""
/** The text, or an empty one for null. */
fun orEmpty(value: String?): String = value ?: ""
