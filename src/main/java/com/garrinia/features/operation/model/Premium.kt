/*
 * Carries a premium message's text, optional link and numeric type through a Parcel, and maps the
 * type code to an OperationType. writeToParcel and PremiumCreator must write and read the same
 * three fields in the same order.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Premium(val text: String, val link: String?, val type: Int) : Parcelable {

    /**
     * Only codes 1 and 2 are recognized; any other value, such as 0 or 3, gives UNKNOWN.
     */
    fun premiumType(): OperationType =
        when (type) {
            1 -> OperationType.PREMIUM
            2 -> OperationType.V_PASS
            else -> OperationType.UNKNOWN
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(link)
        out.writeInt(type)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Premium> = PremiumCreator()
    }

    private class PremiumCreator : Parcelable.Creator<Premium> {

        override fun createFromParcel(parcel: Parcel): Premium {
            // Read order mirrors writeToParcel: text, link, type; the !! asserts that text was
            // written non-null.
            return Premium(text = parcel.readString()!!, link = parcel.readString(), type = parcel.readInt())
        }

        override fun newArray(size: Int) = arrayOfNulls<Premium>(size)
    }
}
