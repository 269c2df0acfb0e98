/*
 * Maps each tracking category to the group id string that OneTrustReceiver uses as its broadcast
 * action.
 */
package com.garrinia.vpcore.tracking.onetrust

import com.garrinia.vpcore.tracking.model.TrackingCategory

// OneTrust consent group id for each tracking category
fun TrackingCategory.toGroupId(): String = when(this) {
    // With no else branch, a new category won't compile until it gets an id here.
    TrackingCategory.Essential -> "C0001"
    TrackingCategory.Analytics -> "C0002"
    TrackingCategory.Functional -> "C0003"
    TrackingCategory.Advertising -> "C0004"
    TrackingCategory.SocialMedia -> "C0005"
    TrackingCategory.Statistics -> "C0007"
    TrackingCategory.EquipmentID -> "C0008"
}
