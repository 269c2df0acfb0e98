package com.garrinia.core.utils.kotlinx.lang

/** A size in dp as pixels of the screen's density (DimensionUtils.dpToPx). */
val Int.dp: Int
    get() = DimensionUtils.dpToPx(this)
