/*
 * Holds a grid's column and row counts as plain integers.
 */
package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

@Keep
data class GridSize(
    val columns: Int,
    val rows: Int
)
