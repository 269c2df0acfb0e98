/*
 * Holds one mutable isEligible flag, false when not given.
 */
package com.garrinia.model

data class Rating(
    var isEligible: Boolean = false
)
