/*
 * The cart's loyalty state: the user's loyalty type and whether the program is enabled.
 */
package com.dornero.orderpipe.abstraction.dto

import com.dornero.premium.abstraction.LoyaltyUserType

interface LoyaltyMetadata {
    val type: LoyaltyUserType
    val enabled: Boolean
}
