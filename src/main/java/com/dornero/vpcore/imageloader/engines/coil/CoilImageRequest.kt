/*
 * Wraps a built Coil ImageRequest with its engine tag and provides the builder that assembles it.
 * Most setters write straight into Coil's ImageRequest.Builder. The image view and listener are
 * instead kept in fields, and build wires them in just before building, so their order relative to
 * other setters does not matter. With a listener, success is reported from a custom Target and
 * errors from a Coil ImageRequest.Listener.
 */
package com.dornero.vpcore.imageloader.engines.coil

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.target.ImageViewTarget
import coil.target.Target
import coil.transform.Transformation
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.ImageLoaderEngine
import com.dornero.vpcore.imageloader.engines.coil.transformations.CoilTransformations

internal class CoilImageRequest(innerRequest: ImageRequest) : ImageLoader.ImageRequest<ImageRequest> {

    /**
     * Coil request.
     */
    private val coilRequest = innerRequest

    /**
     * Engine used.
     */
    override val engine = ImageLoaderEngine.COIL

    /**
     * Returns the wrapped request itself, which CoilImageLoader.load enqueues.
     */
    override fun getCoilRequest(): ImageRequest = coilRequest

    @Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
    class Builder(context: Context) : ImageLoader.ImageRequest.Builder<ImageRequest, Transformation> {

        private val imageRequestBuilder: ImageRequest.Builder = ImageRequest.Builder(context)

        /**
         * Only setImageView assigns this, so it is either null or an ImageViewTarget. A later call
         * replaces an earlier one.
         */
        private var target: Target? = null

        /**
         * Read only at build time, where it decides whether the target gets wrapped to report
         * results.
         */
        private var listener: ImageLoader.ImageRequest.OnImageRequest? = null

        @SuppressWarnings("UnusedPrivateMember")
        private val transformations = CoilTransformations()

        override fun build(): CoilImageRequest {
            // Must run before imageRequestBuilder.build(), since target and listener reach the
            // Coil builder only here.
            applyTargetAndListener()
            return CoilImageRequest(imageRequestBuilder.build())
        }

        override fun setAllowHardware(enable: Boolean) = apply {
            imageRequestBuilder.allowHardware(enable)
        }

        override fun setImageView(imageView: ImageView) = apply {
            target = ImageViewTarget(imageView)
        }

        override fun setListener(listener: ImageLoader.ImageRequest.OnImageRequest) = apply {
            this.listener = listener
        }

        override fun setPlaceholderResId(drawableResId: Int) = apply {
            // One resource serves as placeholder, error and fallback, so a failure or null data
            // shows the same image as loading.
            imageRequestBuilder.placeholder(drawableResId).error(drawableResId).fallback(drawableResId)
        }

        override fun setPlaceholder(placeholder: Drawable) = apply {
            imageRequestBuilder.placeholder(placeholder).error(placeholder).fallback(placeholder)
        }

        override fun setCacheKey(cacheKey: String?) = apply {
            // The key is also the data to load, so a key such as a URL string both fetches the
            // image and names its memory-cache entry.
            imageRequestBuilder.data(cacheKey).memoryCacheKey(cacheKey)
        }

        /**
         * Set the target to load the image into.
         *
         * @param target target to be loaded with the image, or null to only notify the callback.
         * @param callback callback to be called on error or when the image is set.
         */
        private fun dispatchTarget(target: Target?, callback: ImageLoader.ImageRequest.OnImageRequest) {
            // target comes only from setImageView, so these two branches cover every value it can
            // hold here.
            @Suppress("MagicNumber")
            when (target) {
                is ImageViewTarget -> applyImageViewTarget(target, callback)
                null -> applyListenerOnly(callback)
            }
        }

        private fun applyTargetAndListener() {
            val tapTarget = target
            val callback = listener
            // With a listener, the target is replaced by one that reports results. Without a
            // listener, a plain target goes in as is, and with neither set no target is added.
            if (callback != null) {
                dispatchTarget(tapTarget, callback)
            } else if (tapTarget != null) {
                imageRequestBuilder.target(tapTarget)
            }
        }

        private fun applyImageViewTarget(target: ImageViewTarget, callback: ImageLoader.ImageRequest.OnImageRequest) {
            imageRequestBuilder
                .target(object : ImageViewTarget(target.view) {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        callback.onSuccess(result)
                    }
                })
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        // No-op
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        metadata: ImageResult.Metadata
                    ) {
                        // No-op
                    }

                    override fun onCancel(request: ImageRequest) {
                        // No-op
                    }

                    // Errors reach the callback from the request listener because it carries the
                    // Throwable, while Target.onError only gets a drawable.
                    override fun onError(request: ImageRequest, throwable: Throwable) = callback.onError(throwable)
                })
        }

        private fun applyListenerOnly(callback: ImageLoader.ImageRequest.OnImageRequest) {
            imageRequestBuilder
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        callback.onSuccess(result)
                    }

                    override fun onStart(drawable: Drawable?) {
                        // No-op
                    }

                    override fun onError(drawable: Drawable?) {
                        // No-op
                    }
                })
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        // No-op
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        metadata: ImageResult.Metadata,
                    ) {
                        // No-op
                    }

                    override fun onCancel(request: ImageRequest) {
                        // No-op
                    }

                    // Same error path as the image view case.
                    override fun onError(request: ImageRequest, throwable: Throwable) = callback.onError(throwable)

                })
        }

        override fun setCrossfade(enable: Boolean) = apply {
            imageRequestBuilder.crossfade(enable)
        }
    }
}
