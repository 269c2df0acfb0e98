/*
 * Installment is a Parcelable value holding an installment option's display texts, an optional
 * total, an optional list of payments, a required name and a count. writeToParcel and
 * CREATOR.createFromParcel must mirror each other field for field, in this order: two strings, a
 * presence flag and then the total, a presence flag and then a count and the payments, the name,
 * and the count. Nested Total and InstallmentPayment records are written and read in place through
 * their own writeToParcel and CREATOR. Any change to the field order has to be made on both sides.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class which contains data about an installment method: the label used to display the
 * installment method, the number of installments, the details about installments and the
 * total amount.
 */
@Keep
data class Installment(
    val label: String?,
    val costText: String?,
    val total: Total?,
    val payment: List<InstallmentPayment>?,
    val name: String,
    val mensualityCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Installment> {
            // Reads the fields in exactly the order writeToParcel writes them. A null name in the
            // parcel makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = Installment(
                label = parcel.readString(),
                costText = parcel.readString(),
                total = if (parcel.readInt() == 0) null else Total.CREATOR.createFromParcel(parcel),
                payment = if (parcel.readInt() != 0) {
                    // Only reached when the presence flag is nonzero, so the size written next
                    // follows directly. For example, flag 1 and count 2 are followed by two
                    // payment records.
                    val count = parcel.readInt()
                    ArrayList<InstallmentPayment>(count).apply {
                        for (i in 0 until count) {
                            add(InstallmentPayment.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                name = parcel.readString()!!,
                mensualityCount = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Installment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(costText)
        // The 0/1 flag lets the reader tell a null total from a present one, since it reads a
        // total only when the flag is not 0.
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            total.writeToParcel(out, flags)
        }
        // An empty list writes flag 1 and size 0, so it reads back as an empty list rather than as
        // null.
        if (payment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(payment.size)
            for (installmentPayment in payment) {
                installmentPayment.writeToParcel(out, flags)
            }
        }
        out.writeString(name)
        out.writeInt(mensualityCount)
    }
}
