/*
 * Links to the live chat web view screen with a URL and an optional icon URL. The target activity
 * is fixed by a getter, and parceling passes straight through to the UrlWithIconParameter, so the
 * link adds no bytes of its own.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.shared.webview.WebViewParameter.UrlWithIconParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class LiveChatLink(override val parameter: UrlWithIconParameter) : ActivityLink<HelpActivityName> {

    override val activityName: HelpActivityName
        get() = HelpActivityName.LiveChatWebViewActivity

    constructor(parcel: Parcel) : this(UrlWithIconParameter.CREATOR.createFromParcel(parcel))

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<LiveChatLink> {
        override fun createFromParcel(parcel: Parcel) = LiveChatLink(parcel)

        override fun newArray(size: Int): Array<LiveChatLink?> = arrayOfNulls(size)
    }
}
