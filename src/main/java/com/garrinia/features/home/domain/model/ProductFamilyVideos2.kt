/*
 * Holds a product family's header video and its poster; both are optional and mutable.
 */
package com.garrinia.features.home.domain.model

data class ProductFamilyVideos2(
    var headerVideo: String?,
    var headerVideoPoster: String?
) {
    override fun toString(): String =
        "ProductFamilyVideos(headerVideo=$headerVideo, headerVideoPoster=$headerVideoPoster)"
}
