package com.dornero.vpcore.imageloader

import android.graphics.drawable.Drawable

interface ImageLoader<L, R> {
    interface Builder<L, R>

    interface ImageRequest<R> {

        fun getResult(): R
        fun getCancelable(): ImageLoaderEngine

        interface Cancelable
        interface Result

        interface Builder<R, T>

        /**
         * Both callbacks do nothing by default, so an implementer overrides only the ones it
         * needs.
         */
        interface OnImageRequest {
            fun onSuccess(drawable: Drawable) {}
            fun onError(error: Throwable) {}
        }

        interface ImageTransformer<R>
    }
}
