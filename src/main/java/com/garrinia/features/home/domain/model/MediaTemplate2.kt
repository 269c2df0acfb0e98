/*
 * Image size, URL and extension, each defaulting to zero or empty.
 */
package com.garrinia.features.home.domain.model

/**
 * Image data
 */
data class MediaTemplate2(
    val width: Int = 0,
    val height: Int = 0,
    val url: String = "",
    val ext: String = ""
) {
    /**
     * Replaces only the generated toString; equals, hashCode and copy stay field-based.
     */
    override fun toString(): String {
        return "MediaTemplate(width=$width, height=$height, url=$url, ext=$ext)"
    }
}
