/*
 * Holds the start and end values of a marketing insert's background gradient, read from the JSON
 * keys from and to, and parceled as two strings in that order.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MarketingInsertGradient(
    @SerializedName("from")
    val fromHexa: String,
    @SerializedName("to")
    val toHexa: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromHexa)
        parcel.writeString(toHexa)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingInsertGradient> {
            override fun createFromParcel(parcel: Parcel): MarketingInsertGradient {
                // The first string read fills fromHexa and the second fills toHexa, mirroring
                // writeToParcel; swapping either side would reverse the gradient.
                return MarketingInsertGradient(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MarketingInsertGradient?> {
                return arrayOfNulls(size)
            }
        }
    }
}
