/*
 * Holds optional URLs for a product picture's sizes, viewer, 3D viewer and miniature, each
 * defaulting to null.
 */
package com.garrinia.features.home.domain.model

data class ProductPictureMedias2(
    val mediumUrl: String? = null,
    val largeUrl: String? = null,
    val viewer :String? = null,
    val viewer3D: String? = null,
    val miniatureUrl: String? = null
) {
    /**
     * Labels the output ProductPictureMedias, without the 2.
     */
    override fun toString(): String =
        "ProductPictureMedias(mediumUrl=$mediumUrl, largeUrl=$largeUrl, viewer=$viewer, viewer3D=$viewer3D" +
            ", miniatureUrl=$miniatureUrl)"
}
