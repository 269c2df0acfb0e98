package com.dornero.vpcore.route.link.deeplink

import android.os.Parcelable

import com.dornero.vpcore.route.link.Link

/**
 * Parcelable link described by a scheme and a URI string.
 */
interface DeepLink : Link, Parcelable {
    val scheme: Scheme
    val uri: String
}
