/*
 * Carries the brand names handed to the all-alerts screen through an intent extra.
 */
package com.dornero.features.account.communication.brands

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllAlertsActivityData(
    val brands: List<String>
) : Parcelable
