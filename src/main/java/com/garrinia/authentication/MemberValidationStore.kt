/*
 * Persists member credentials in a private SharedPreferences file so they outlast the process.
 * save writes every field in one asynchronous apply. load rebuilds a result only when email, token
 * and member id are all present. clear wipes the whole file.
 */
package com.garrinia.authentication

import android.content.Context
import android.content.SharedPreferences
import com.garrinia.core.utils.kotlinx.android.content.putIntValue
import com.garrinia.core.utils.kotlinx.android.content.putStringValue

internal class MemberValidationStore(context: Context) {

    private val prefs: SharedPreferences = context
        .getSharedPreferences(PREFS_NAME_VALIDATION_DATA, Context.MODE_PRIVATE)

    fun save(memberValidationResult: MemberValidationResult) {
        prefs.edit()
            .putStringValue(KEY_EMAIL, memberValidationResult.email)
            .putStringValue(KEY_PASSWORD_TOKEN, memberValidationResult.token)
            .putStringValue(KEY_MEMBER_ID, memberValidationResult.memberId)
            .putIntValue(KEY_SITE_ID, memberValidationResult.siteId)
            .apply()
    }

    fun load(): MemberValidationResult? {
        val email = prefs.getString(KEY_EMAIL, null)
        val token = prefs.getString(KEY_PASSWORD_TOKEN, null)
        val memberId = prefs.getString(KEY_MEMBER_ID, null)
        // A missing site id falls back to 1 instead of making the load fail.
        val siteId = prefs.getInt(KEY_SITE_ID, 1)

        // If any one of these three strings is absent, the member counts as logged out, so a
        // partly filled file never yields a result.
        if (token == null || memberId == null || email == null)
            return null

        return MemberValidationResult(email, memberId, token, siteId)
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val KEY_MEMBER_ID = "member_id"
        private const val KEY_PASSWORD_TOKEN = "token"
        private const val KEY_EMAIL = "email"
        private const val KEY_SITE_ID = "site_id"
        private const val PREFS_NAME_VALIDATION_DATA = "validation_data"

    }

}
