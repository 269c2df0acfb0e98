/*
 * Declares generic contracts for an image loading layer. A loader made by its Builder takes an
 * ImageRequest and returns a Cancelable handle. Requests are assembled through a fluent Builder
 * whose setters each return the builder, and they expose an underlying request of type R plus an
 * engine.
 */
package com.dornero.vpcore.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView

interface ImageLoader<L, R> {
    /**
     * Because of out R, a request of any subtype of R is accepted.
     */
    fun load(request: ImageRequest<out R>): ImageRequest.Cancelable

    interface Builder<L, R> {
        fun build(): ImageLoader<L, R>
    }

    interface ImageRequest<R> {

        fun getCoilRequest(): R
        val engine: ImageLoaderEngine

        interface Cancelable
        interface Result

        interface Builder<R, T> {
            fun build(): ImageRequest<out R>
            fun setCrossfade(enable: Boolean): Builder<R, T>
            fun setAllowHardware(enable: Boolean): Builder<R, T>
            fun setImageView(imageView: ImageView): Builder<R, T>
            fun setListener(listener: OnImageRequest): Builder<R, T>
            fun setPlaceholderResId(drawableResId: Int): Builder<R, T>
            fun setPlaceholder(placeholder: Drawable): Builder<R, T>
            fun setCacheKey(cacheKey: String?): Builder<R, T>
        }

        interface OnImageRequest {
            /**
             * Both callbacks default to doing nothing, so implementers override only the ones they
             * need.
             */
            fun onSuccess(drawable: Drawable) {}
            fun onError(error: Throwable) {}
        }

        interface ImageTransformer<R>
    }
}
