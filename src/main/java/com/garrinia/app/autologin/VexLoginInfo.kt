/*
 * Holds the stored email and token, read from two fixed preference keys; read returns null when
 * either key is absent.
 */
package com.garrinia.app.autologin

import android.content.SharedPreferences

data class VexLoginInfo(val email: String, val userToken: String) {

    companion object {
        fun read(preferences: SharedPreferences): VexLoginInfo? {
            val email = preferences.getString("User.email", null) ?: return null

            val userToken = preferences.getString("User.userToken", null) ?: return null

            return VexLoginInfo(email, userToken)
        }
    }
}
