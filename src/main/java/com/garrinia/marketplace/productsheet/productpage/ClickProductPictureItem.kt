/*
 * Pairs a clicked picture's ImageView with its position.
 */
package com.garrinia.marketplace.productsheet.productpage

import android.widget.ImageView

data class ClickProductPictureItem(
    val imageView: ImageView,
    val position: Int
)
