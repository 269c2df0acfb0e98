package com.dornero.vpcore.imageloader.engines.coil

import android.content.Context
import coil.decode.SvgDecoder
import com.dornero.vpcore.imageloader.ImageLoader

/**
 * CoilImageLoader defines [ImageLoader] interface with Coil engine.
 */
class CoilImageLoader(
    private val coilLoader: coil.ImageLoader
) : ImageLoader<coil.ImageLoader, coil.request.ImageRequest> {

    /**
     * Loads a request with Coil.
     *
     * @param request the image request to load.
     * @return cancelable request.
     */
    override fun load(request: ImageLoader.ImageRequest<out coil.request.ImageRequest>): ImageLoader.ImageRequest.Cancelable =
        DisposableCancelable(coilLoader.enqueue(request.getCoilRequest()))


    /**
     * Facility to build a Builder for a [CoilImageLoader].
     *
     * @param context the context.
     */
    internal class Builder(private val context: Context) : ImageLoader.Builder<coil.ImageLoader, coil.request.ImageRequest> {
        private val loaderBuilder: coil.ImageLoader.Builder = coil.ImageLoader.Builder(context)

        override fun build(): CoilImageLoader {
            // The component registry is replaced at build time, so it is always applied to the
            // built loader.
            loaderBuilder.componentRegistry(
                    with(coil.ComponentRegistry.Builder()) {
                        // Registers a decoder created from the context alongside the existing
                        // components.
                        add(SvgDecoder(
                                context
                        ))
                        build()
                    }
            )
            return CoilImageLoader(
                    loaderBuilder.build()
            )
        }

        /**
         * Enable or disable BitmapPool on [CoilImageLoader].
         *
         * @param enabled if true an instance is created, otherwise set to null
         */
        @Suppress("UnusedComponentType")
        fun setBitmapPoolEnabled(enabled: Boolean) = apply {
            // Passes the pooling setting to the loader builder.
            loaderBuilder.bitmapPoolingEnabled(enabled)
        }
    }
}
