package com.garrinia.utils

import android.content.Context
import android.text.TextUtils
import com.garrinia.core.utils.StringUtils
import com.garrinia.datasource.Translations
import java.util.Locale

/**
 * Resolves `R.string.*` ids and normalized lookup keys via [Translations], then falls back to
 * Android resources.
 *
 * @property context Context whose resources are used for the fallback lookups.
 */
class ResourceStrings(private val context: Context) {

    /**
     * Formats the string identified by [keyId] with [args], after resolving it through
     * [getString].
     */
    fun getFormattedString(keyId: Int, vararg args: Any?): String =
        StringUtils.formatSafe(getString(keyId), *args)

    /**
     * Returns the localized string for an R.string key id: Translations first, then the
     * Android resources.
     */
    fun getStringByKeyId(keyId: Int): String = getString(keyId)

    /**
     * getResourceEntryName throws Resources.NotFoundException for an id that is not a resource.
     */
    private fun getString(keyId: Int): String {
        // The resource entry name of keyId is the lookup key, so a translation for that
        // name wins over the local resource.
        val key = context.resources.getResourceEntryName(keyId)
        return resolveString(key, keyId)
    }

    /**
     * Resolves a lookup key through Translations only; no string resource is looked up.
     */
    fun getStringByKey(key: String): String = resolveString(key, -1)

    private fun resolveString(key: String, keyId: Int): String {
        val translated = Translations.translate(key)
        // Translations returning the key itself counts as missing.
        if (translated == null || translated == key) {
            // A key id of 0 is looked up by name among the string resources.
            val resId = if (keyId != 0) keyId
            else context.resources.getIdentifier(key, "string", context.packageName)
            // Only a positive id is used.
            if (0 < resId) return context.getString(resId)
        }
        // Falls back to the key itself when neither a translation nor a resource matched.
        return translated ?: key
    }

    /** Resolves the `*_text` entry for [key] (see [textKeyFor]). */
    fun getTextString(key: String): String = getStringByKey(textKeyFor(key))

    /** Resolves the `*_title` entry for [key] (see [titleKeyFor]). */
    fun getTitleString(key: String): String = getStringByKey(titleKeyFor(key))

    companion object {
        /**
         * Formats the localized string of [iceFoxKeyId] with [args], after resolving it
         * through [getString].
         */
        @JvmStatic
        fun formatString(iceFoxKeyId: Int, context: Context, vararg args: Any?): String =
            StringUtils.formatSafe(getString(iceFoxKeyId, context), *args)

        /**
         * Normalizes a resource entry name or key: lower-cased, with '.', '/', '_' and '-'
         * replaced by '_'.
         *
         * @param name A resource entry name or lookup key.
         * @return The normalized key; empty for null input.
         */
        @JvmStatic
        fun normalizeKey(name: String?): String =
            name?.lowercase(Locale.ROOT)?.replace("[./_-]".toRegex(), "_").orEmpty()

        /**
         * Key of the `*_text` entry for [name]: [normalizeKey] followed by "text" when [name]
         * ends with an underscore, else by "_text".
         */
        @JvmStatic
        fun textKeyFor(name: String?): String =
            if (name?.endsWith("_") == true) "${normalizeKey(name)}text" else "${normalizeKey(name)}_text"

        /** Key of the `*_title` entry for [name]; see [textKeyFor]. */
        @JvmStatic
        fun titleKeyFor(name: String?): String =
            if (name?.endsWith("_") == true) "${normalizeKey(name)}title" else "${normalizeKey(name)}_title"

        /**
         * Returns the localized string for an R.string key id, resolved through the resource
         * entry name of [keyId] (see [resolveString]). A null [context] yields "". Does not
         * format the string.
         */
        @JvmStatic
        fun getString(keyId: Int, context: Context?): String {
            if (context == null) return ""
            // The entry name comes from LocaleManager-localized resources, unlike the instance
            // method that uses context.resources.
            val key = LocalizedResources.getLocalizedResources(context).getResourceEntryName(keyId)
            return resolveString(context, key, keyId)
        }

        // Other names that callers use for these lookups.
        @JvmStatic
        fun getStringById(keyId: Int, context: Context?): String = getString(keyId, context)

        @JvmStatic
        fun getStringWithContext(keyId: Int, context: Context?): String = getString(keyId, context)

        @JvmStatic
        fun textKey(name: String?): String = textKeyFor(name)

        @JvmStatic
        fun titleKey(name: String?): String = titleKeyFor(name)

        @JvmStatic
        fun toResourceKey(name: String?): String = normalizeKey(name)

        @JvmStatic
        fun resolveText(context: Context, key: String): String = getStringByName(context, key)

        /**
         * Returns the localized string for a lookup key: Translations first, then the string
         * resource of the same name.
         */
        @JvmStatic
        fun getStringByName(context: Context, key: String): String = resolveString(context, key, 0)

        /**
         * Translations-first resolution by lookup [key]; if Translations has no entry (or
         * returns [key] itself), falls back to the string resource [keyIdOrZero], or to the
         * one named [key] when [keyIdOrZero] is 0.
         */
        fun resolveString(context: Context, key: String?, keyIdOrZero: Int): String {
            // Blank keys map to "".
            if (TextUtils.isEmpty(key)) return ""
            // The translation is fetched even when the resource wins.
            val translated = Translations.translate(key)
            val resources = LocalizedResources.getLocalizedResources(context)
            // getIdentifier returns 0 for an unknown name, which leaves the translation as the
            // result.
            val resId = if (keyIdOrZero != 0) keyIdOrZero
            else resources.getIdentifier(key, "string", context.packageName)
            // The resource is used only when the translation is missing or equals key; a real
            // translation always wins.
            return if ((resId != 0) && ((translated == null) || (translated == key))) resources.getString(resId)
            else translated ?: key.orEmpty()
        }
    }
}
