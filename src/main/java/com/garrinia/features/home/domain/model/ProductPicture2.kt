/*
 * Pairs a product picture's optional media URLs with a flag that marks video thumbnails, which
 * defaults to false.
 */
package com.garrinia.features.home.domain.model

data class ProductPicture2(
    val mediaUrls: ProductPictureMedias2? = null,
    val isVideoThumbnail: Boolean = false) {
    override fun toString(): String =
        "ProductPicture(mediaUrls=$mediaUrls, isVideoThumbnail=$isVideoThumbnail)"
}
