/*
 * Carries an operation's display and behaviour switches, an optional Vbi, an optional list of
 * discount ints and an optional tri-state flag through an Android Parcel. writeToParcel writes
 * each value as ints in declaration order, except vbi, which goes through writeParcelable.
 * OperationSettingsCreator.createFromParcel reads the values back in the same order. Booleans are
 * written as 1 or 0, and any nonzero int is read as true.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OperationSettings(
    val showZeroPrices: Boolean,
    val showRecommendations: Boolean,
    val isDeliveryPassEligible: Boolean,
    val showDiscounts: Boolean,
    val isColorFilterDisplayed: Boolean,
    val vbi: Vbi?,
    val discountDisplayRange: List<Int?>?,
    val isRetailPriceLinkedToDiscount: Boolean,
    val showRetailPrice: Boolean,
    val isAutoRankingActivated: Boolean,
    val isShippingDisplayed: Boolean,
    val isAutoCrossSellActivated: Boolean,
    val showEngagementReassurance: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationSettings> = OperationSettingsCreator()
    }

    class OperationSettingsCreator : Parcelable.Creator<OperationSettings> {
        override fun createFromParcel(parcel: Parcel): OperationSettings {
            val showZeroPrices = parcel.readInt() != 0
            val showRecommendations = parcel.readInt() != 0
            val isDeliveryPassEligible = parcel.readInt() != 0
            val showDiscounts = parcel.readInt() != 0
            val isColorFilterDisplayed = parcel.readInt() != 0
            // The class loader of this class lets readParcelable resolve the Vbi class name that
            // writeParcelable stored; a null vbi comes back as null.
            val vbi =
                parcel.readParcelable<Vbi>(OperationSettings::class.java.classLoader)
            val hasDiscountDisplayRange = parcel.readInt()
            val discountDisplayRange: List<Int?>?
            if (hasDiscountDisplayRange == 0) {
                discountDisplayRange = null
            } else {
                // length is the count that writeToParcel wrote, so exactly that many ints follow.
                val length = parcel.readInt()
                discountDisplayRange = ArrayList(length)
                for (i in 0 until length) {
                    discountDisplayRange.add(parcel.readInt())
                }
            }
            return OperationSettings(
                showZeroPrices = showZeroPrices,
                showRecommendations = showRecommendations,
                isDeliveryPassEligible = isDeliveryPassEligible,
                showDiscounts = showDiscounts,
                isColorFilterDisplayed = isColorFilterDisplayed,
                vbi = vbi,
                discountDisplayRange = discountDisplayRange,
                isRetailPriceLinkedToDiscount = parcel.readInt() != 0,
                showRetailPrice = parcel.readInt() != 0,
                isAutoRankingActivated = parcel.readInt() != 0,
                isShippingDisplayed = parcel.readInt() != 0,
                isAutoCrossSellActivated = parcel.readInt() != 0,
                showEngagementReassurance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OperationSettings?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showZeroPrices) 1 else 0)
        out.writeInt(if (showRecommendations) 1 else 0)
        out.writeInt(if (isDeliveryPassEligible) 1 else 0)
        out.writeInt(if (showDiscounts) 1 else 0)
        out.writeInt(if (isColorFilterDisplayed) 1 else 0)
        out.writeParcelable(vbi, flags)
        // For example, [10, 50] is written as 1, 2, 10, 50, and null is written as just 0.
        if (discountDisplayRange == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discountDisplayRange.size)
            for (currentInteger in discountDisplayRange) {
                // Each element is unboxed, so every entry must be non-null when the list is
                // written.
                out.writeInt(currentInteger!!)
            }
        }
        out.writeInt(if (isRetailPriceLinkedToDiscount) 1 else 0)
        out.writeInt(if (showRetailPrice) 1 else 0)
        out.writeInt(if (isAutoRankingActivated) 1 else 0)
        out.writeInt(if (isShippingDisplayed) 1 else 0)
        out.writeInt(if (isAutoCrossSellActivated) 1 else 0)
        // Tri-state encoding: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        when (showEngagementReassurance) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(if (showEngagementReassurance) 1 else 0)
            }
        }
    }
}
