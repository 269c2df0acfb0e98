/*
 * Adds ImageView extension functions that start a load through the DorneroImageLoader singleton.
 * load creates a builder seeded with the url as cache key and the view as target, runs the
 * caller's lambda on it, builds it and submits it. The other helpers are preset lambdas over load
 * that add a placeholder resource, the default placeholder or a listener. JvmName exposes them to
 * Java as class ImageLoader2.
 */
@file:JvmName("ImageLoader2")

package com.dornero.vpcore.imageloader

import android.widget.ImageView
import com.dornero.vpcore.imageloader.dornero.DorneroImageLoader
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder

// Listener used when none is given; both callbacks do nothing.
private val emptyListener = object : ImageLoader.ImageRequest.OnImageRequest {}

@JvmOverloads
fun ImageView.load(url: String?, body: DorneroImageRequestBuilder.() -> DorneroImageRequestBuilder = { this }) {
    // The cache key and image view are set before body runs, so the lambda may override them. It
    // must return the builder it is given, as each setter's result does.
    val request = body(DorneroImageRequestBuilder(context).setCacheKey(url).setImageView(this)).build()
    DorneroImageLoader.getInstance().load(request)
}

@JvmOverloads
fun ImageView.loadIntoViewWithPlaceholderAndListener(
    cacheKey: String?,
    res: Int,
    listener: ImageLoader.ImageRequest.OnImageRequest = emptyListener
) {
    load(cacheKey) {
        setPlaceholderResId(res)
        setListener(listener)
    }
}

fun ImageView.loadIntoViewWithListenerOnly(cacheKey: String?, listener: ImageLoader.ImageRequest.OnImageRequest) {
    load(cacheKey) { setListener(listener) }
}

fun ImageView.loadIntoViewWithListener(
    cacheKey: String?,
    enableCache: Boolean = true,
    listener: ImageLoader.ImageRequest.OnImageRequest = emptyListener
) {
    // When enableCache is false, the call goes to the NoCache variant, which differs from
    // loadIntoViewWithListenerOnly only by also calling setDefaultPlaceholder.
    if (enableCache) loadIntoViewWithListenerOnly(cacheKey, listener)
    else loadIntoViewWithListenerNoCache(cacheKey, listener)
}

fun ImageView.loadIntoViewWithListenerNoCache(cacheKey: String?, listener: ImageLoader.ImageRequest.OnImageRequest) {
    load(cacheKey) {
        setDefaultPlaceholder()
        setListener(listener)
    }
}
