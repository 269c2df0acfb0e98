/*
 * Forwards OneTrust consent broadcasts for one tracking category to TrackingManager, applying the
 * broadcast's status to every ConsentCategory tied to that category; register it with
 * buildIntentFilter so only that category's group id is delivered.
 */
package com.garrinia.vpcore.tracking.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garrinia.vpcore.tracking.TrackingManager
import com.garrinia.vpcore.tracking.model.ConsentCategory
import com.garrinia.vpcore.tracking.model.TrackingCategory

class OneTrustReceiver(
    private val trackingCategory: TrackingCategory,
    private val trackingManager: TrackingManager
) : BroadcastReceiver() {
    fun buildIntentFilter(): IntentFilter = IntentFilter(trackingCategory.toGroupId())

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields -1, which is forwarded unchanged.
        val status = intent.getIntExtra("OTT_EVENT_STATUS", -1)

        // If no ConsentCategory matches, the map is empty and is still passed to applyConsent.
        val consentFragment = ConsentCategory.values()
            .filter { it.trackingCategory == trackingCategory }
            .map { it to status }
            .toMap()
        trackingManager.applyConsent(consentFragment)
    }
}
