/*
 * InstallmentParameter is a Parcelable that follows the same layout as Installment, but title,
 * costText, payment and name are non-null. Because of that, the payment list is written as a bare
 * size followed by its entries, with no presence flag. Only the optional total is preceded by a
 * 0/1 flag. The reader consumes the values in the same sequence that writeToParcel emits them.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class which contains data about an installment parameters: the title used to display the
 * installment method, the number of installments, details about the installments and the
 * total amount.
 */
@Keep
data class InstallmentParameter(
    val title: String,
    val costText: String,
    val total: MultipleInstallmentPayment?,
    val payment: List<MultipleInstallmentPayment>,
    val name: String,
    val mensualityCount: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InstallmentParameter> {
            // Title, costText and name are read with !!, so a parcel that holds null for any of
            // them throws instead of building the object.
            override fun createFromParcel(parcel: Parcel) = InstallmentParameter(
                title = parcel.readString()!!,
                costText = parcel.readString()!!,
                total = if (parcel.readInt() == 0) null else MultipleInstallmentPayment.CREATOR.createFromParcel(parcel),
                payment = parcel.readInt().let { count ->
                    ArrayList<MultipleInstallmentPayment>(count).apply {
                        for (i in 0 until count) {
                            add(MultipleInstallmentPayment.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                name = parcel.readString()!!,
                mensualityCount = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<InstallmentParameter>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(costText)
        // The reader treats flag 0 as null and anything else as a serialized
        // MultipleInstallmentPayment that follows in place.
        if (total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            total.writeToParcel(out, flags)
        }
        // With no presence flag, the reader takes this int directly as the count. An empty list
        // writes only 0.
        out.writeInt(payment.size)
        for (entry in payment) {
            entry.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeInt(mensualityCount)
    }
}
