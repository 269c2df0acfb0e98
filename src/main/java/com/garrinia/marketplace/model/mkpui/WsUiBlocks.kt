/*
 * UI block settings that Gson can fill from JSON and that can also cross a Parcel. The parcel
 * constructor reads the pop-in string and then three nested Parcelables, in the same order that
 * writeToParcel writes them.
 */
package com.garrinia.marketplace.model.mkpui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.marketplace.catalog.model.WsPromotionalItemInfo

@Keep
data class WsUiBlocks(@SerializedName("welcomePopin") var welcomePopIn: String?,
		  var headerBanner: WsItem?,
		  @SerializedName("reassuranceBanner") var reassuranceProps: WsReassuranceProps?,
		  var promotionalCampaign: WsPromotionalItemInfo?): Parcelable {
    /**
     * Each readParcelable is given the class loader of its expected type so the nested CREATOR can
     * be found; a null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable(WsItem::class.java.classLoader),
            parcel.readParcelable(WsReassuranceProps::class.java.classLoader),
            parcel.readParcelable(WsPromotionalItemInfo::class.java.classLoader)) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(welcomePopIn)
        // Flags are passed down unchanged to each nested object's writeToParcel.
        dest.writeParcelable(headerBanner, flags)
        dest.writeParcelable(reassuranceProps, flags)
        dest.writeParcelable(promotionalCampaign, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WsUiBlocks> {
            override fun createFromParcel(parcel: Parcel): WsUiBlocks {
                return WsUiBlocks(parcel)
            }

            override fun newArray(size: Int): Array<WsUiBlocks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
