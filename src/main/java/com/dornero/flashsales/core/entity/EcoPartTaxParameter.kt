/*
 * Carries three non-null strings, label, title and content, as a ParcelableParameter that can
 * cross a Parcel boundary. writeToParcel and CREATOR must stay in step, because the strings are
 * read back in the order they were written.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class EcoPartTaxParameter(
    val label: String,
    val title: String,
    val content: String
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EcoPartTaxParameter> = object : Parcelable.Creator<EcoPartTaxParameter> {
            // Each readString()!! throws if the parcel holds null; writeToParcel never stores null
            // here, since the fields are non-null.
            override fun createFromParcel(parcel: Parcel): EcoPartTaxParameter {
                return EcoPartTaxParameter(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EcoPartTaxParameter?> = arrayOfNulls(size)
        }
    }
}
