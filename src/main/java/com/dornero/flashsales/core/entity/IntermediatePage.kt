/*
 * IntermediatePage is a Parcelable made of two strings interleaved with two Agreement records, in
 * the order background image, reject, description, accept. Both agreements are written inline
 * through their own writeToParcel and read back through Agreement.CREATOR at the same positions.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class which contains data about an intermediate page: its background image, its description
 * and the accept and reject agreements.
 */
@Keep
data class IntermediatePage(
    val backgroundImage: String,
    val reject: Agreement,
    val description: String,
    val accept: Agreement
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntermediatePage> {
            // Both strings are read with !!, so a null in the parcel throws.
            override fun createFromParcel(parcel: Parcel) = IntermediatePage(
                backgroundImage = parcel.readString()!!,
                reject = Agreement.CREATOR.createFromParcel(parcel),
                description = parcel.readString()!!,
                accept = Agreement.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<IntermediatePage>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The agreements get no null flag because both are non-null, and this order must match the
     * creator's.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundImage)
        reject.writeToParcel(out, flags)
        out.writeString(description)
        accept.writeToParcel(out, flags)
    }
}
