/*
 * Holds a grid size together with a list of picto items.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class Picto(val gridSize: GridSize, val list: List<PictoItem>)
