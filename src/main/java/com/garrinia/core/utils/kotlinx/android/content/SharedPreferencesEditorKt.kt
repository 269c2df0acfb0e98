/*
 * Named wrappers over Editor putInt and putString that return the editor for chaining.
 */
package com.garrinia.core.utils.kotlinx.android.content

import android.content.SharedPreferences

fun SharedPreferences.Editor.putIntValue(key: String, value: Int): SharedPreferences.Editor = putInt(key, value)

fun SharedPreferences.Editor.putStringValue(key: String, value: String): SharedPreferences.Editor = putString(key, value)
