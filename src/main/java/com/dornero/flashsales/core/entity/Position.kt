package com.dornero.flashsales.core.entity

import androidx.annotation.Keep

/**
 * Cell of a picto in its [GridSize].
 */
@Keep
data class Position(val x: Int, val y: Int)
