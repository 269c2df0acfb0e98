/*
 * Sealed root of popin states; each subclass passes its type string.
 */
package com.garrinia.features.popin

sealed class PopinState(val type: String)
