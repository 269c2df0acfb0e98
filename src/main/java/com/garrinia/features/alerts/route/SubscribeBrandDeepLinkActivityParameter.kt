/*
 * Carries the operation code taken from a subscribe-brand deep link across a parcel. The parcel
 * layout is a single string, written by writeToParcel and read back by the creator in the same
 * position.
 */
package com.garrinia.features.alerts.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class SubscribeBrandDeepLinkActivityParameter(val operationCode: String) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(operationCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeBrandDeepLinkActivityParameter> = SubscribeBrandParameterParcelCreator()
    }

    private class SubscribeBrandParameterParcelCreator : Parcelable.Creator<SubscribeBrandDeepLinkActivityParameter> {
        override fun createFromParcel(parcel: Parcel): SubscribeBrandDeepLinkActivityParameter {
            // readString may return null, and the non-null assertion makes that case throw
            // NullPointerException instead of building a parameter with no code.
            return SubscribeBrandDeepLinkActivityParameter(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SubscribeBrandDeepLinkActivityParameter?> {
            return arrayOfNulls(size)
        }
    }
}
