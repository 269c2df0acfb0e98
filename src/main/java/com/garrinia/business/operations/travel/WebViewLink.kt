/*
 * Describes a route to the travel web view that carries a URL and an optional extra value, built
 * into a UrlWithIconParameter. It is Parcelable, so it can pass through intents and bundles and be
 * rebuilt on the other side.
 */
package com.garrinia.business.operations.travel

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.shared.webview.WebViewParameter.UrlWithIconParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class WebViewLink(val url: String, val extra: String? = null) :
    ActivityLink<TravelOperationActivityName> {

    override val activityName = TravelOperationActivityName.INSTANCE

    override val parameter = UrlWithIconParameter(url, extra)

    override fun describeContents() = 0

    /**
     * Writes url first and extra second; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(extra)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebViewLink> {
            // Reads url first, then extra, matching the order writeToParcel used.
            override fun createFromParcel(parcel: Parcel) = WebViewLink(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<WebViewLink>(size)
        }
    }
}
