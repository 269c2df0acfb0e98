/*
 * Holds one process-wide DorneroImageLoader built around a Coil-backed loader and sends each
 * request to the engine named on it. initialize must run before getInstance. load then casts a
 * COIL request to CoilImageRequest, hands it to CoilImageLoader and returns its Cancelable.
 */
package com.dornero.vpcore.imageloader.dornero

import android.content.Context
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.ImageLoaderEngine
import com.dornero.vpcore.imageloader.engines.coil.CoilImageLoader
import com.dornero.vpcore.imageloader.engines.coil.CoilImageRequest

/**
 * DorneroImageLoader defines the main [ImageLoader] implementation for Dornero.
 */
class DorneroImageLoader(
        private val coilImageLoader: CoilImageLoader
) : ImageLoader<Any, Any> {

    companion object {
        /**
         * Read by getInstance before initialize throws UninitializedPropertyAccessException.
         */
        private lateinit var imageLoader: DorneroImageLoader

        fun getInstance() = imageLoader

        fun initialize(context: Context, bitmapPoolEnabled: Boolean) {
            // Only the first call builds a loader. Later calls are ignored even if they pass a
            // different bitmapPoolEnabled, while setInstance can still replace the instance.
            if (!::imageLoader.isInitialized) {
                val imageLoader = CoilImageLoader.Builder(context)
                        .setBitmapPoolEnabled(bitmapPoolEnabled)
                        .build()

                setInstance(DorneroImageLoader(imageLoader))
            }
        }

        /**
         * Replaces the instance unconditionally, unlike initialize, which skips when one already exists.
         */
        internal fun setInstance(imageLoader: DorneroImageLoader) {
            this.imageLoader = imageLoader
        }
    }

    override fun load(request: ImageLoader.ImageRequest<out Any>): ImageLoader.ImageRequest.Cancelable {

        return when (request.engine) {
            // A request tagged COIL must be a CoilImageRequest, as built by
            // CoilImageRequest.Builder. Any other class carrying that engine fails the cast with
            // ClassCastException.
            ImageLoaderEngine.COIL -> coilImageLoader.load(request as CoilImageRequest)
        }
    }
}
