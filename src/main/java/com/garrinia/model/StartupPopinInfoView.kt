/*
 * Read-only popin values; only redirectLink lacks a default and may be null. @Parcelize generates
 * the parcel code.
 */
package com.garrinia.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class StartupPopinInfoView (
        open val title: String = "",
        open val imageUrl: String = "",
        open val pageName: String = "",
        open val displayDuration: Long = 0,
        open val redirectLink: String?
): Parcelable
