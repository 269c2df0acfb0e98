/*
 * Holds a warning made of a background image, a description, and reject and accept wordings,
 * parcelled in a fixed order. Both AgreementWording values are written inline with no class marker
 * and read back through AgreementWording.CREATOR in the same order. Since both share one type,
 * swapping the read order would silently swap reject and accept.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntermediateWarning(
    val backgroundImage: String,
    val reject: AgreementWording,
    val description: String,
    val accept: AgreementWording
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundImage)
        reject.writeToParcel(out, flags)
        out.writeString(description)
        accept.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IntermediateWarning> = IntermediateWarningCreator()
    }

    private class IntermediateWarningCreator : Parcelable.Creator<IntermediateWarning> {
        override fun createFromParcel(parcel: Parcel): IntermediateWarning = IntermediateWarning(
            parcel.readString()!!,
            AgreementWording.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            AgreementWording.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<IntermediateWarning?> = arrayOfNulls(size)
    }
}
