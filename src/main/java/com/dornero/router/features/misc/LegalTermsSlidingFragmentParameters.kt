/*
 * Holds the PDF URL for the legal terms sliding fragment and moves it through a Parcel as a single
 * string.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class LegalTermsSlidingFragmentParameters(
    val pdfUrl: String
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pdfUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalTermsSlidingFragmentParameters> = LegalTermsSlidingFragmentParametersCreator()

        private class LegalTermsSlidingFragmentParametersCreator : Parcelable.Creator<LegalTermsSlidingFragmentParameters> {
            override fun createFromParcel(parcel: Parcel): LegalTermsSlidingFragmentParameters? {
                // If the next string in the parcel is null, the !! throws NullPointerException, so
                // pdfUrl is never null after reading.
                return LegalTermsSlidingFragmentParameters(
                    pdfUrl = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LegalTermsSlidingFragmentParameters?> = arrayOfNulls(size)
        }
    }
}
