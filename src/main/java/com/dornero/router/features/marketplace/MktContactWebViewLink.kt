/*
 * Route link to the marketplace contact web view that takes a URL and exposes it as a
 * WebViewParameter.UrlWithBackStackParameter. Only the raw URL string is parcelled; the creator
 * rebuilds the link, and the constructor recreates the parameter.
 */
package com.dornero.router.features.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class MktContactWebViewLink(val url: String) : ActivityLink<MarketplaceActivityName> {

    override val activityName: MarketplaceActivityName = MarketplaceActivityName.MktContactWebViewActivity

    override val parameter: ParcelableParameter = WebViewParameter.UrlWithBackStackParameter(url)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
        out.writeString(url)

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MktContactWebViewLink> =
            object : Parcelable.Creator<MktContactWebViewLink> {
                override fun createFromParcel(parcel: Parcel): MktContactWebViewLink =
                    MktContactWebViewLink(parcel.readString()!!)
                override fun newArray(size: Int): Array<MktContactWebViewLink?> = arrayOfNulls(size)
            }

    }

}
