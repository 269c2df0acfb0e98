/*
 * Carries payment display data (label, installment options, texts and provider details) as a
 * Parcelable route parameter. writeToParcel writes the fields in a fixed order, with installments
 * written as a count followed by each item. PaymentInfoCreator reads them back in that same order,
 * so any added or reordered field must change both sides together.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornero.vpcore.route.link.ParcelableParameter

@Keep
data class PaymentInfo(
    val label: String,
    val installments: List<InstallmentParameter>,
    val title: String,
    val legalText: String?,
    val brandText: String?,
    val cartText: String?,
    val noticeSheetUrl: String?,
    val providerLogo: String?,
    val providerName: String?
) : ParcelableParameter {
    companion object {

        @JvmField
        val CREATOR = PaymentInfoCreator() as Parcelable.Creator<PaymentInfo>
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(label)
            // The count goes first so the reader knows how many installments to rebuild; an empty
            // list writes 0 and reads back as empty.
            writeInt(installments.size)
            // Each installment writes itself inline, so its creator must read exactly what it
            // writes or every later field shifts.
            installments.forEach { parameter -> parameter.writeToParcel(out, flags) }
            writeString(title)
            writeString(legalText)
            writeString(brandText)
            writeString(cartText)
            writeString(noticeSheetUrl)
            writeString(providerLogo)
            writeString(providerName)
        }
    }

    class PaymentInfoCreator : Parcelable.Creator<PaymentInfo> {

        /**
         * Installments are read with this creator directly, which matches the inline writes above.
         */
        private val installmentListCreator = InstallmentParameter.CREATOR

        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            parcel.run {
                // Named arguments are evaluated in the listed order, matching the write order;
                // readString()!! throws if label or title reads back null.
                return PaymentInfo(
                    label = readString()!!,
                    installments = List(readInt()) { installmentListCreator.createFromParcel(parcel) },
                    title = readString()!!,
                    legalText = readString(),
                    brandText = readString(),
                    cartText = readString(),
                    noticeSheetUrl = readString(),
                    providerLogo = readString(),
                    providerName = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<out PaymentInfo?> = arrayOfNulls(size)
    }
}
