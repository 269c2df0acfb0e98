/*
 * A singleton PopinState, created with the string "VpassD25".
 */
package com.garrinia.features.popin

object VpassD25 : PopinState("VpassD25")
