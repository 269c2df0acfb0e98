/*
 * Carries the URL for the secure web view activity and moves it through a Parcel as one string.
 */
package com.dornero.router.features.operation.secure

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class PreSecuredWebViewActivityParameter(
    val url: String
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreSecuredWebViewActivityParameter> = PreSecuredWebViewActivityParameterCreator()

        private class PreSecuredWebViewActivityParameterCreator : Parcelable.Creator<PreSecuredWebViewActivityParameter> {
            // The !! makes a null string in the parcel throw NullPointerException, which keeps url
            // non-null; the inferred return type is non-null as well.
            override fun createFromParcel(parcel: Parcel) = PreSecuredWebViewActivityParameter(
                url = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PreSecuredWebViewActivityParameter?> = arrayOfNulls(size)
        }
    }
}
