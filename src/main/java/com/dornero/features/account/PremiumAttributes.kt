/*
 * Holds a member's premium flag plus optional premium details.
 */
package com.dornero.features.account

import androidx.annotation.Keep

@Keep
data class PremiumAttributes(
    val isPremium: Boolean,
    val premiumDetails: PremiumDetails?
)
