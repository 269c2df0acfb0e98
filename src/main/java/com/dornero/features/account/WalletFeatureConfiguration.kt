/*
 * Wallet feature settings: an enabled flag, plus an optional name and version.
 */
package com.dornero.features.account

import androidx.annotation.Keep

@Keep
data class WalletFeatureConfiguration(
    val name: String?,
    val enabled: Boolean,
    val version: String?
)
