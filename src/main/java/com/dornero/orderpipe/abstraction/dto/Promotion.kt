/*
 * A promotion: its code, name, id, status, expiration date and the incentive it grants.
 */
package com.dornero.orderpipe.abstraction.dto

import java.util.Date

interface Promotion {
    val promoCode: String
    val name: String
    val id: String
    val status: PromotionStatusType
    val expirationDate: Date
    val incentive: Incentive
}
