package com.dornero.vpcore.route.link.deeplink

/**
 * Deep link scheme, whose text is given by getValue.
 */
interface Scheme {
    val value: String
}
