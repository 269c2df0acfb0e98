package com.dornero.vpcore.route.link.fragment

import android.os.Parcelable

import com.dornero.vpcore.route.link.Link
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Parcelable link naming a target fragment and its parameter.
 */
interface FragmentLink<out T : FragmentName> : Link, Parcelable {
    val fragmentName: T
    val parameter: ParcelableParameter?
}
