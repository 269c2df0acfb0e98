package com.dornero.orderpipe.common.view.addtocartbanner

import java.util.concurrent.TimeUnit

object AddToCartBannerConstants {

    /**
     * The screen the banner is shown on, which decides how long it stays up before it hides
     * itself.
     */
    open class Source(val displayDurationMillis: Long) {
        companion object {
            @JvmField
            val DEFAULT = Source(TimeUnit.SECONDS.toMillis(5))
        }
    }

    /**
     * The catalog list stays usable under the banner, so it hides sooner there.
     */
    object Catalog : Source(TimeUnit.SECONDS.toMillis(3))
}
