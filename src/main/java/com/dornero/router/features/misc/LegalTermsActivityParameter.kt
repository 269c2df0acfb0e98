/*
 * Holds the terms text, plus an optional campaign code and PDF URL, for the legal terms activity.
 * It is written to a Parcel as three strings in a fixed order and read back in that same order.
 */
package com.dornero.router.features.misc

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class LegalTermsActivityParameter(
    val terms: String,
    val vbiCampaignCode: String? = null,
    val pdfUrl: String? = null
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    /**
     * The order terms, vbiCampaignCode, pdfUrl must match createFromParcel exactly, because Parcel
     * fields carry no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(terms)
        out.writeString(vbiCampaignCode)
        out.writeString(pdfUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalTermsActivityParameter> = LegalTermsActivityParameterCreator()

        private class LegalTermsActivityParameterCreator : Parcelable.Creator<LegalTermsActivityParameter> {
            override fun createFromParcel(parcel: Parcel): LegalTermsActivityParameter? {
                // The !! makes a null first string throw NullPointerException. The two optional
                // fields come back null when they were written as null.
                return LegalTermsActivityParameter(
                    terms = parcel.readString()!!,
                    vbiCampaignCode = parcel.readString(),
                    pdfUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LegalTermsActivityParameter?> = arrayOfNulls(size)
        }
    }
}
