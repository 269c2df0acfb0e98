package com.dornero.vpcore.route.link.activity

import android.os.Parcelable

import com.dornero.vpcore.route.link.Link
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Parcelable link naming a target activity and the parameter it is opened with.
 */
interface ActivityLink<out T : ActivityName> : Link, Parcelable {
    val activityName: T
    val parameter: ParcelableParameter?
}
