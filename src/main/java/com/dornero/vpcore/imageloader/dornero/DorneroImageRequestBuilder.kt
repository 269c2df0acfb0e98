/*
 * Collects image request options behind the shared builder interface and forwards every setter to
 * an engine-specific builder chosen once at construction. Each setter returns this for chaining,
 * and build returns the engine builder's request. DorneroImageLoader.load later routes that
 * request by its engine. setDefaultPlaceholder adds a theme-resolved drawable on top of the plain
 * forwarding.
 */
package com.dornero.vpcore.imageloader.dornero

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.dornero.vpcore.imageloader.DrawablePlaceholder
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.ImageLoaderEngine
import com.dornero.vpcore.imageloader.engines.coil.CoilImageRequest
import com.garrinia.vpcore.theme.res.placeHolder

/**
 * DorneroImageRequestBuilder defines a [ImageLoader.ImageRequest.Builder] for Dornero.
 *
 * @param context the context.
 * @param engine the engine used.
 */
class DorneroImageRequestBuilder(
        private val context: Context,
        engine: ImageLoaderEngine = ImageLoaderEngine.COIL
) : ImageLoader.ImageRequest.Builder<Any, Any> {

    /**
     * Chosen once. COIL is the only engine, so the when is exhaustive and every later call goes to
     * this Coil builder.
     */
    private val requestBuilder = when (engine) {
        ImageLoaderEngine.COIL -> CoilImageRequest.Builder(context)
    }

    override fun setCrossfade(enable: Boolean): DorneroImageRequestBuilder = apply {
        requestBuilder.setCrossfade(enable)
    }

    override fun build(): ImageLoader.ImageRequest<out Any> = requestBuilder.build()

    override fun setAllowHardware(enable: Boolean): DorneroImageRequestBuilder = apply {
        requestBuilder.setAllowHardware(enable)
    }

    /**
     * Add a default Placeholder to the requestBuilder.
     */
    fun setDefaultPlaceholder(): DorneroImageRequestBuilder {
        // The drawable comes from the resource id returned by context.placeHolder(). If
        // getDrawable returns null, !! throws NullPointerException. With the Coil builder, this
        // drawable becomes the placeholder, error and fallback image alike.
        requestBuilder.setPlaceholder(
            DrawablePlaceholder(
                AppCompatResources.getDrawable(
                    context,
                    context.placeHolder()
                )!!
            )
        )
        return this
    }

    override fun setImageView(imageView: ImageView): DorneroImageRequestBuilder = apply {
        requestBuilder.setImageView(imageView)
    }

    override fun setListener(listener: ImageLoader.ImageRequest.OnImageRequest): DorneroImageRequestBuilder = apply {
        requestBuilder.setListener(listener)
    }

    override fun setPlaceholderResId(drawableResId: Int): DorneroImageRequestBuilder = apply {
        requestBuilder.setPlaceholderResId(drawableResId)
    }

    override fun setPlaceholder(placeholder: Drawable) = apply {
        requestBuilder.setPlaceholder(placeholder)
    }

    override fun setCacheKey(cacheKey: String?): DorneroImageRequestBuilder = apply {
        // An empty key leaves the builder untouched, while null is still forwarded. With Coil the
        // key becomes both the data to load and the memory cache key.
        if (cacheKey != "")
            requestBuilder.setCacheKey(cacheKey)
    }
}
