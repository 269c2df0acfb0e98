/*
 * Parcelable arguments for the operation web view route, holding a flag, two url strings and an
 * Int named categories.
 */
package com.garrinia.features.operation.webview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class OperationWebViewActivityParameter(
    val isEntertainmentSale: Boolean,
    val externalDestinationURL: String,
    val categories: Int,
    val logoUrl: String
) : ParcelableParameter {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OperationWebViewActivityParameter> {
            override fun createFromParcel(parcel: Parcel): OperationWebViewActivityParameter {
                // Fields are read in the order writeToParcel writes them (int, string, int,
                // string); changing one side without the other shifts and corrupts every later
                // field.
                return OperationWebViewActivityParameter(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OperationWebViewActivityParameter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The flag is stored as an int: true writes 1, and on reading, 1 != 0 gives true again.
        writeInt(if (isEntertainmentSale) 1 else 0)
        writeString(externalDestinationURL)
        writeInt(categories)
        writeString(logoUrl)
    }
}
