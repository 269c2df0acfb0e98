/*
 * Pairs a possibly null access token with the parsed profile.
 */
package com.garrinia.features.userengagement.facebook

internal data class ConnectionData(
    val token: String?,
    val fbUserData: FbUserData
)
