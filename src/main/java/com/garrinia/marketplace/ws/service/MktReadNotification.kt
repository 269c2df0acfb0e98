/*
 * Pairs notification ids with a type code, and overrides equality so that two instances holding
 * equal ids in the same order compare equal.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class MktReadNotification(val notificationIds: IntArray, val notificationType: Int) {

    // Notification ids are compared by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MktReadNotification) return false
        if (!notificationIds.contentEquals(other.notificationIds)) return false
        return notificationType == other.notificationType
    }

    /**
     * The array content hash keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = notificationIds.contentHashCode() * 31 + notificationType
}
