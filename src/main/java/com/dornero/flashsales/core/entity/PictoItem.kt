/*
 * Holds a single picto's position and URL as a plain value.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class PictoItem(val position: Position, val url: String)
