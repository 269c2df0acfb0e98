/*
 * Holds one marketing insert parsed from JSON by Gson and makes it Parcelable by hand.
 * writeToParcel and CREATOR handle the fields in the same order, writing an int marker before each
 * nullable nested object to say whether it follows.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketingInsert(
    val title: String,
    val content: String,
    val position: Int,
    @SerializedName("callToAction")
    val callToActionOptions: MarketingInsertCallToActionOptions?,
    val backgroundColor: String,
    val gradient: MarketingInsertGradient?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(content)
            writeInt(position)
            // A marker of 0 means null; a marker of 1 means the call-to-action strings follow
            // inline.
            if (callToActionOptions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                callToActionOptions.writeToParcel(this, flags)
            }
            writeString(backgroundColor)
            if (gradient == null) {
                writeInt(0)
            } else {
                writeInt(1)
                gradient.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingInsert> {
            // Reads must follow the write order exactly, because any reordering shifts every later
            // field.
            override fun createFromParcel(parcel: Parcel): MarketingInsert = with(parcel) {
                MarketingInsert(
                    title = readString()!!,
                    content = readString()!!,
                    position = readInt(),
                    callToActionOptions = if (readInt() == 0) null
                    else MarketingInsertCallToActionOptions.CREATOR.createFromParcel(this),
                    backgroundColor = readString()!!,
                    gradient = if (readInt() != 0) MarketingInsertGradient.CREATOR.createFromParcel(this) else null
                )
            }

            override fun newArray(size: Int): Array<MarketingInsert?> {
                return arrayOfNulls(size)
            }
        }
    }
}
