package com.garrinia.core.utils.kotlinx.lang

import android.util.Patterns

fun String.ensureEndsWith(suffix: String): String = if (endsWith(suffix)) this else this + suffix

/** The whole string is a web address (with or without scheme), not text that contains one. */
fun String.isUrl(): Boolean = Patterns.WEB_URL.matcher(this).matches()
