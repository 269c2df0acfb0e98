package com.garrinia.utils

import android.content.Context

/**
 * Returns the localized string for the R.string key id [keyId] through the null-safe
 * [ResourceStrings.getString]. No placeholder is substituted.
 */
fun Context.getContextString(keyId: Int): String =
    ResourceStrings.getString(keyId, this)

fun Context.getStringById(keyId: Int): String = getContextString(keyId)
