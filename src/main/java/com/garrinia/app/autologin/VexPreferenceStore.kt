/*
 * Reads and clears the private "VEXPreferences" file. loginInfo re-reads the file on every access
 * instead of caching it. clearPreferences removes every key, and apply commits that change
 * asynchronously.
 */
package com.garrinia.app.autologin

import android.content.Context

class VexPreferenceStore(private val context: Context) {

    val loginInfo: VexLoginInfo? get() {
        val sharedPreferences = context.getSharedPreferences("VEXPreferences", Context.MODE_PRIVATE)

        return VexLoginInfo.read(sharedPreferences)
    }

    fun clearPreferences() {
        context.getSharedPreferences("VEXPreferences", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
