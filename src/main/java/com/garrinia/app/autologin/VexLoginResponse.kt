/*
 * Login response with site id and token; Keep stops the shrinker removing or renaming these
 * members.
 */
package com.garrinia.app.autologin

import androidx.annotation.Keep

@Keep
data class VexLoginResponse(
    @Keep val siteId: Int,
    @Keep val t: String
)
