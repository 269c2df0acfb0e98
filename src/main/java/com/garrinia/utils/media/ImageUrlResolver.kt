package com.garrinia.utils.media

import com.garrinia.core.utils.StringUtils

/**
 * Computes the URL an image is fetched from:
 *   - empty in / empty out,
 *   - absolute URLs (http/https) are left untouched,
 *   - relative paths are prefixed with the media host, when one is given.
 */
object ImageUrlResolver {

    /**
     * Resolves [imageUrl] into a fully qualified URL, or returns it as-is when it is
     * already absolute or no [mediaHost] is given.
     *
     * @param imageUrl Raw image path or URL.
     * @param mediaHost Base URL prefixed to relative paths.
     * @return A usable URL, or "" for an empty [imageUrl].
     */
    fun resolveUrl(imageUrl: String?, mediaHost: String?): String =
        when {
            // Null and "" both give "".
            imageUrl.isNullOrEmpty() -> ""
            imageUrl.startsWith("http://") || imageUrl.startsWith("https://") ->
                imageUrl
            StringUtils.isNullOrEmpty(mediaHost) -> imageUrl
            else -> mediaHost + imageUrl
        }
}
