/*
 * Builds a link to the help-and-contacts screen that carries a URL with an optional icon URL. It
 * serializes only its parameter, so a Parcel round trip rebuilds the UrlWithIconParameter and
 * wraps it again.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.shared.webview.WebViewParameter.UrlWithIconParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class HelpAndContactsLink(override val parameter: UrlWithIconParameter) : ActivityLink<HelpActivityName> {

    override val activityName = HelpActivityName.HelpAndContactsActivity

    /**
     * Convenience form for a plain page address; the icon URL is left null.
     */
    constructor(page: String) : this(
        parameter = UrlWithIconParameter(
            url = page,
            iconUrl = null
        )
    )

    constructor(parcel: Parcel) : this(UrlWithIconParameter.CREATOR.createFromParcel(parcel))

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<HelpAndContactsLink> {
        override fun createFromParcel(parcel: Parcel) = HelpAndContactsLink(parcel)

        override fun newArray(size: Int): Array<HelpAndContactsLink?> = arrayOfNulls(size)
    }
}
