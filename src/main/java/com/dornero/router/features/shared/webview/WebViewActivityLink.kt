/*
 * Pairs a WebViewParameter with the fixed WebViewActivityName as a Parcelable link. Because it is
 * a data class, two links are equal when their parameters are equal, and unlike the purchase link
 * there is no default parameter.
 */
package com.dornero.router.features.shared.webview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

data class WebViewActivityLink(
    override val parameter: WebViewParameter
) : ActivityLink<WebViewActivityName> {
    override val activityName: WebViewActivityName = WebViewActivityName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewActivityLink> = WebViewActivityLinkCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the parameter is stored, and writeParcelable also records its class, so the creator
        // can rebuild the right WebViewParameter case.
        out.writeParcelable(parameter, flags)
    }

    private class WebViewActivityLinkCreator : Parcelable.Creator<WebViewActivityLink> {
        override fun createFromParcel(parcel: Parcel): WebViewActivityLink =
            WebViewActivityLink(
                parameter = parcel.readParcelable(
                    WebViewActivityLink::class.java.classLoader
                )!!
            )

        override fun newArray(size: Int): Array<WebViewActivityLink?> = arrayOfNulls(size)
    }
}
