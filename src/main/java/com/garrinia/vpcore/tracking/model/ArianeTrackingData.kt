/*
 * Holds two nullable strings, universe and underUniverse, either of which may be null.
 */
package com.garrinia.vpcore.tracking.model

data class ArianeTrackingData(
    val universe: String?,
    val underUniverse: String?
)
