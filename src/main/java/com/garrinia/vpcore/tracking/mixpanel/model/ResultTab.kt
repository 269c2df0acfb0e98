/*
 * Something that knows which result tab it belongs to, by its index.
 */
package com.garrinia.vpcore.tracking.mixpanel.model

interface ResultTab {
    val tabIndex: Int
}
