@file:JvmName("MediaImagesKt")

package com.garrinia.utils.media

import android.widget.ImageView
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder
import com.garrinia.datasource.config.WebServiceUrls

/** Alias of [loadImage] with the default, unchanged request builder. */
fun ImageView.loadImageDefault(url: String?) = loadImage(url)

/**
 * Loads a media image into this [ImageView], letting [body] adjust the request builder.
 * The url is first routed through [WebServiceUrls.toAbsoluteMediaUrl].
 */
fun ImageView.loadImage(
    url: String?,
    body: DorneroImageRequestBuilder.() -> DorneroImageRequestBuilder = { this },
) {
    // body runs on the builder before loading; the default lambda returns the builder unchanged.
    load(WebServiceUrls.toAbsoluteMediaUrl(url), body)
}
