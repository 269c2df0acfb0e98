package com.dornero.pickuppoint.domain.abstraction.dto

import com.google.android.gms.maps.model.LatLng
import org.threeten.bp.DayOfWeek

/** Null when the [SearchAddress.address] is missing or empty. */
fun SearchAddress.addressOrNull(): String? = address?.takeIf { it.isNotEmpty() }

/** Null when the [SearchAddress.carriedIds] list is missing or empty. */
fun SearchAddress.carriedIdsOrNull(): List<String>? = carriedIds?.takeIf { it.isNotEmpty() }
/**
 * Unlike addressToLatLng, this uses the coordinates directly with no fallback.
 */
fun PickUpPoint.pointToLatLng(): LatLng = LatLng(latitude, longitude)

/** A missing coordinate falls back to 0.0. */
fun SearchAddress.addressToLatLng(): LatLng = LatLng(latitude ?: 0.0, longitude ?: 0.0)

/**
 * Each day name must match a DayOfWeek constant ignoring case, or valueOf throws
 * IllegalArgumentException. Days then run from Monday to Sunday.
 */
fun PickUpPoint.sortOpeningInfoByDay(): List<OpeningHoursInfo> =
    openingInfo.sortedWith { o1, o2 ->
        compareValues(
            DayOfWeek.valueOf(o1.day.uppercase()).ordinal,
            DayOfWeek.valueOf(o2.day.uppercase()).ordinal
        )
    }

/** Null when the [SearchAddress.zipCode] is missing or empty. */
fun SearchAddress.zipCodeOrNull(): String? = zipCode?.takeIf { it.isNotEmpty() }
