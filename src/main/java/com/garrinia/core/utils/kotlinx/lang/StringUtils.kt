package com.garrinia.core.utils.kotlinx.lang

object StringUtils {

    /** Replaces each "${key}" of the text with the map's value for key. */
    @JvmStatic
    fun replacePlaceholders(text: String, values: Map<String, String>): String =
        values.entries.fold(text) { result, (key, value) -> result.replace("\${$key}", value) }

    @JvmStatic
    fun replaceParams(text: String, values: Map<String, String>): String = replacePlaceholders(text, values)

    @JvmStatic
    fun format(text: String, values: Map<String, String>): String = replacePlaceholders(text, values)

    /** Drops the "null" words that string templates give for missing values, and extra spaces. */
    @JvmStatic
    fun sanitize(text: String?): String =
        text.orEmpty().split(" ").filter { it.isNotBlank() && it != "null" }.joinToString(" ")

    @JvmStatic
    fun withTrailingSlash(url: String, slash: String): String = if (url.endsWith(slash)) url else url + slash
}
