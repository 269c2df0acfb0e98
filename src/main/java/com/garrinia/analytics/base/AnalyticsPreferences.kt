/*
 * Reads integer analytics values from a private preferences file, returning 0 for any key never
 * written, under the same keys the editor extensions write.
 */
package com.garrinia.analytics.base

import android.content.Context
import android.content.SharedPreferences

open class AnalyticsPreferences(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences(
        "com.garrinia.analytics.properties",
        Context.MODE_PRIVATE
    )

    fun getCrmSegment(): Int = preferences.getInt("crm_segment", 0)

    fun getNbPurchases(): Int = preferences.getInt("nb_purchases", 0)

    fun getSegmentIdDailyUe(): Int = preferences.getInt("segment_id_daily_ue", 0)
}
