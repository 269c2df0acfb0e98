/*
 * Editor extensions that store analytics integers, each returning the editor so puts can be
 * chained before commit or apply. JvmName exposes them to Java as static methods of
 * SharedPreferencesEditorUtils.
 */
@file:JvmName("SharedPreferencesEditorUtils")

package com.garrinia.analytics.base

import android.content.SharedPreferences
import com.garrinia.core.utils.kotlinx.android.content.putIntValue

/**
 * These keys must match the literals in AnalyticsPreferences, or its reads fall back to 0.
 */
private const val PREFERENCE_CRM_SEGMENT = "crm_segment"

private const val PREFERENCE_NB_PURCHASES = "nb_purchases"

private const val PREFERENCE_SEGMENT_ID_DAILY_UE = "segment_id_daily_ue"

fun SharedPreferences.Editor.putCrmSegment(value: Int): SharedPreferences.Editor {
    return putIntValue(PREFERENCE_CRM_SEGMENT, value)
}

fun SharedPreferences.Editor.putNbPurchases(value: Int): SharedPreferences.Editor {
    return putIntValue(PREFERENCE_NB_PURCHASES, value)
}

fun SharedPreferences.Editor.putSegmentIdDailyUe(value: Int): SharedPreferences.Editor {
    return putIntValue(PREFERENCE_SEGMENT_ID_DAILY_UE, value)
}
