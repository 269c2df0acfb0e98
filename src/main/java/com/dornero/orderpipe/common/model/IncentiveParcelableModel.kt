/*
 * Carries an Incentive across an Android Parcel by writing its enums as names, then the currency
 * string, the nested option and the amount. IncentiveParcelableCreator reads them back in the same
 * order. Parcel reads are positional, so writer and creator must stay aligned field for field.
 */
package com.dornero.orderpipe.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.orderpipe.abstraction.dto.DiscountAppliedType
import com.dornero.orderpipe.abstraction.dto.Incentive
import com.dornero.orderpipe.abstraction.dto.IncentiveFormat
import com.dornero.orderpipe.abstraction.dto.IncentiveType

data class IncentiveParcelableModel(
    override val type: IncentiveType = IncentiveType.UNKNOWN,
    override val appliedOver: DiscountAppliedType = DiscountAppliedType.UNKNOWN,
    override val format: IncentiveFormat = IncentiveFormat.UNKNOWN,
    override val currencyCode: String = "",
    override val option: OptionParcelableModel = OptionParcelableModel(),
    override val amount: Double = 0.0,
) : Incentive,
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(appliedOver.name)
        out.writeString(format.name)
        out.writeString(currencyCode)
        // The option is written inline, not as a nested Parcelable, so its bytes sit between
        // currencyCode and amount and are read back by OptionParcelableModel.CREATOR at that
        // position.
        option.writeToParcel(out, flags)
        out.writeDouble(amount)
    }

    companion object {
        @JvmField
        val CREATOR = IncentiveParcelableCreator()
    }

    class IncentiveParcelableCreator : Parcelable.Creator<IncentiveParcelableModel> {
        /**
         * valueOf throws IllegalArgumentException on a name that matches no constant, and !!
         * throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel) = IncentiveParcelableModel(
            type = IncentiveType.valueOf(parcel.readString()!!),
            appliedOver = DiscountAppliedType.valueOf(parcel.readString()!!),
            format = IncentiveFormat.valueOf(parcel.readString()!!),
            currencyCode = parcel.readString()!!,
            option = OptionParcelableModel.CREATOR.createFromParcel(parcel),
            amount = parcel.readDouble(),
        )

        override fun newArray(size: Int) = arrayOfNulls<IncentiveParcelableModel?>(size)
    }
}
