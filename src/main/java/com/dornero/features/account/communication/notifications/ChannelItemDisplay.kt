/*
 * Id and resolved title for one delivery channel radio button.
 */
package com.dornero.features.account.communication.notifications

data class ChannelItemDisplay(
    val id: Int,
    val title: String
)
