/*
 * Parcels a Promotion by writing its three strings, its expiration Date through Java
 * serialization, its incentive inline and its status name, and rebuilds it in that order. The
 * inline incentive block shifts every field after it, so any layout change in
 * IncentiveParcelableModel must keep its own writer and creator matched.
 */
package com.dornero.orderpipe.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.orderpipe.abstraction.dto.Promotion
import com.dornero.orderpipe.abstraction.dto.PromotionStatusType
import java.util.Date

data class PromotionParcelableModel(
    override val id: String = "",
    override val name: String = "",
    override val promoCode: String = "",
    override val expirationDate: Date = Date(),
    override val incentive: IncentiveParcelableModel = IncentiveParcelableModel(),
    override val status: PromotionStatusType = PromotionStatusType.UNKNOWN,
) : Promotion, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Inside run, this is the Parcel, and that is what incentive.writeToParcel receives.
        out.run {
            writeString(id)
            writeString(name)
            writeString(promoCode)
            // Date is Serializable, so it goes out through writeSerializable and comes back
            // through readSerializable cast to Date.
            writeSerializable(expirationDate)
            incentive.writeToParcel(this, flags)
            writeString(status.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = PromotionParcelableCreator()
    }

    class PromotionParcelableCreator : Parcelable.Creator<PromotionParcelableModel> {
        /**
         * The status is read last with valueOf, which throws on a name that matches no
         * PromotionStatusType constant.
         */
        override fun createFromParcel(parcel: Parcel) = PromotionParcelableModel(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            promoCode = parcel.readString()!!,
            expirationDate = parcel.readSerializable() as Date,
            incentive = IncentiveParcelableModel.CREATOR.createFromParcel(parcel),
            status = PromotionStatusType.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<PromotionParcelableModel?>(size)
    }
}
