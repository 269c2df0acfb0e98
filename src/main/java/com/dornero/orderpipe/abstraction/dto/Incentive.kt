/*
 * What a promotion grants: its type, format and amount in a currency, what it applies over, and an
 * option.
 */
package com.dornero.orderpipe.abstraction.dto

interface Incentive {
    val type: IncentiveType
    val appliedOver: DiscountAppliedType
    val format: IncentiveFormat
    val amount: Double
    val currencyCode: String
    val option: Option
}
