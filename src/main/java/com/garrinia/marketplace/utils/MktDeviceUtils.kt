/*
 * Exposes a single read-only Boolean, isMobile, that implementers supply.
 */
package com.garrinia.marketplace.utils

interface MktDeviceUtils {
    val isMobile: Boolean
}
