/*
 * Describes one communication subscription from the server; only a state of exactly 1 counts as
 * enabled.
 */
package com.dornero.features.account.communication.other

import androidx.annotation.Keep

@Keep
data class Subscription(
    val subscriptionId: Int,
    val name: String,
    val state: Int,
    val groupId: Int,
    val description: String,
    val frequency: String,
    val typologySubDetailId: Int
) {
    val isEnabled
        get() = state == 1
}
