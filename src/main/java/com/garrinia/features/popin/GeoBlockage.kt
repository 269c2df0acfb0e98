/*
 * A singleton PopinState, created with the string "GeoBlockage".
 */
package com.garrinia.features.popin

object GeoBlockage : PopinState("GeoBlockage")
