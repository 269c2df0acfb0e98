/*
 * Wraps one private SharedPreferences file named at construction. It offers typed getters with
 * caller-given defaults and put methods that each open a fresh editor and apply it. apply()
 * updates the in-memory values at once and writes to disk in the background, so a read right after
 * a put sees the new value.
 */
package com.garrinia.manager

import android.content.Context
import android.content.SharedPreferences

/**
 * A class that is a thin wrapper around the existing SharedPreferences
 * We should still avoid `edit().commit()` though, you should always put values via the provided
 * wrappers so that they are asynchronously committed
 */
class Preferences(context: Context, preferenceName: String) {

    val preferences: SharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    fun clear() {
        // Removes every key in this file only; other preference files keep their data.
        edit().clear().apply()
    }

    operator fun contains(key: String) = preferences.contains(key)

    fun getBooleanOrFalse(key: String) = getBoolean(key, false)

    fun getBoolean(key: String, defaultValue: Boolean) = preferences.getBoolean(key, defaultValue)

    fun edit(): SharedPreferences.Editor = preferences.edit()

    fun getFloat(key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    fun getIntOrZero(key: String) = getInt(key, 0)

    fun getInt(key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    fun getString(key: String) = getString(key, null)

    fun getString(key: String?, defaultValue: String?) = preferences.getString(key, defaultValue)

    /**
     * Same pattern as the put methods: edit, remove the key, then save with apply().
     */
    fun remove(key: String) = edit().apply { remove(key) }.apply()

    fun putBoolean(key: String, value: Boolean) {
        // The first apply is Kotlin's scope function and returns the editor; the second is
        // Editor.apply(), which saves the change.
        edit().apply { putBoolean(key, value) }.apply()
    }

    fun putFloat(key: String, value: Float) {
        edit().apply { putFloat(key, value) }.apply()
    }

    fun putInt(key: String?, value: Int) {
        edit().apply { putInt(key, value) }.apply()
    }

    fun putLong(key: String, value: Long) {
        edit().apply { putLong(key, value) }.apply()
    }

    fun putString(key: String?, value: String?) {
        edit().apply { putString(key, value) }.apply()
    }
}
