/*
 * Payment is a Parcelable in which every field is nullable. The parcel holds five strings, then an
 * optional installment list, then three more strings. The list is encoded as a 0/1 presence flag,
 * followed when it is present by a size and one Installment record per entry. Each record carries
 * its own nested flags, so reading one Payment also walks every nested Installment, Total and
 * InstallmentPayment in order. Reader and writer must keep the same sequence.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class which contains all relevant info about one payment method.
 */
@Keep
data class Payment(
    val title: String?,
    val legalText: String?,
    val brandText: String?,
    val cartText: String?,
    val noticeSheetUrl: String?,
    val installments: List<Installment>?,
    val label: String?,
    val providerLogo: String?,
    val providerName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Payment> {
            // The strings are read without !!, so nulls round-trip unchanged.
            override fun createFromParcel(parcel: Parcel) = Payment(
                title = parcel.readString(),
                legalText = parcel.readString(),
                brandText = parcel.readString(),
                cartText = parcel.readString(),
                noticeSheetUrl = parcel.readString(),
                installments = if (parcel.readInt() != 0) {
                    // The size is read only after a nonzero flag, then exactly that many
                    // Installment records are consumed.
                    val installmentCount = parcel.readInt()
                    ArrayList<Installment>(installmentCount).apply {
                        for (i in 0 until installmentCount) {
                            add(Installment.CREATOR.createFromParcel(parcel))
                        }
                    }
                } else null,
                label = parcel.readString(),
                providerLogo = parcel.readString(),
                providerName = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<Payment>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(legalText)
        out.writeString(brandText)
        out.writeString(cartText)
        out.writeString(noticeSheetUrl)
        // An empty installment list writes 1 and 0 and reads back as an empty list, while null
        // writes only 0.
        if (installments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(installments.size)
            for (installment in installments) {
                installment.writeToParcel(out, flags)
            }
        }
        out.writeString(label)
        out.writeString(providerLogo)
        out.writeString(providerName)
    }
}
