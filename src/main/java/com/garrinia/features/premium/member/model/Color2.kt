/*
 * Pairs a required text color with an optional background color.
 */
package com.garrinia.features.premium.member.model

data class MemberColor(
    val text: String,
    val background: String?
)
