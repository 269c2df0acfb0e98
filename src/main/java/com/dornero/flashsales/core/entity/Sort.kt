/*
 * Immutable sort entry pairing a name and an id with a selected flag.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class Sort(val name: String, val id: Int, val selected: Boolean)
