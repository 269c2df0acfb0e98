/*
 * Holds a product's price details and writes them into an Android Parcel and reads them back by
 * hand. writeToParcel and CREATOR.createFromParcel must walk the fields in the same order:
 * quantitative, price, discount, payment, currency, label, retailPrice. Before each nullable
 * nested object the writer puts an int flag, 0 for null and 1 for present, and the reader checks
 * it before building that object.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Pricing(
    val quantitative: Quantitative?,
    val price: Price,
    val discount: Int,
    val payment: Payment?,
    val currency: Currency,
    val label: String?,
    val retailPrice: RetailPrice?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Without the flag the reader could not tell whether Quantitative bytes follow, and every
        // later field would be read from the wrong position.
        if (quantitative == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quantitative.writeToParcel(dest, flags)
        }
        price.writeToParcel(dest, flags)
        dest.writeInt(discount)
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payment.writeToParcel(dest, flags)
        }
        currency.writeToParcel(dest, flags)
        // writeString can store a null label directly, so this field needs no presence flag.
        dest.writeString(label)
        if (retailPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            retailPrice.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Pricing> {
        override fun createFromParcel(parcel: Parcel): Pricing {
            // Kotlin evaluates these arguments top to bottom, so the reads follow the write order;
            // moving a parameter or an argument breaks every read after it.
            return Pricing(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Quantitative.createFromParcel(parcel)
                },
                Price.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Payment.CREATOR.createFromParcel(parcel)
                },
                Currency.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RetailPrice.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<Pricing?> {
            return arrayOfNulls(size)
        }
    }
}
