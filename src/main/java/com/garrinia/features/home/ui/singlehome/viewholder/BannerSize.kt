/*
 * Maps an integer ordinal to one of the two banner sizes. When the ordinal matches neither, it
 * logs an error and falls back to M.
 */
package com.garrinia.features.home.ui.singlehome.viewholder

import timber.log.Timber

enum class BannerSize {

    M,
    XL;

    companion object BannerSizeCompanion {

        fun fromOrdinal(ordinal: Int): BannerSize {
            // For example, ordinal 1 gives XL, while 2 or -1 gives M.
            return values().firstOrNull { size -> size.ordinal == ordinal } ?: run {
                Timber.e(BannerSizeNotSupportedException(ordinal))
                BannerSize.M
            }
        }
    }

    class BannerSizeNotSupportedException(ordinal: Int) :
        IllegalArgumentException(
            "No support to BannerSize $ordinal in this version of the app," +
                " using M default as default value."
        )
}
