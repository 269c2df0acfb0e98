/*
 * Holds one sale's data and makes it Parcelable by hand. It writes every field to a Parcel in
 * declaration order and rebuilds it in CREATOR. Each of the three nullable nested objects is
 * preceded by an Int flag, 0 for absent and 1 for present, and booleans travel as 1 or 0. A field
 * added or removed must take the same position in both writeToParcel and createFromParcel, or
 * every later value is read from the wrong slot.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Sales(
    val template: Int,
    val sectorId: Int,
    val deliveryInfo: DeliveryInfo?,
    val code: String,
    val brands: List<String>?,
    val endDate: String,
    val description: String?,
    val isActive: Boolean,
    val beginDate: String,
    val isDeliveryPassEligible: Boolean,
    val name: String,
    val siteId: Int,
    val businessUnit: Int,
    val isPreopening: Boolean,
    val id: String,
    val subSectorId: Int,
    val isBrandAlert: Boolean,
    val premium: Premium?,
    val intermediatePage: IntermediatePage?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.template)
        dest.writeInt(this.sectorId)
        // The flag is written before the nested object, so the reader knows whether
        // DeliveryInfo.CREATOR should consume the bytes that follow.
        if (this.deliveryInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deliveryInfo.writeToParcel(dest, flags)
        }
        dest.writeString(this.code)
        // A null list is written as a marker that createStringArrayList turns back into null.
        dest.writeStringList(this.brands)
        dest.writeString(this.endDate)
        dest.writeString(this.description)
        dest.writeInt(if (this.isActive) 1 else 0)
        dest.writeString(this.beginDate)
        dest.writeInt(if (this.isDeliveryPassEligible) 1 else 0)
        dest.writeString(this.name)
        dest.writeInt(this.siteId)
        dest.writeInt(this.businessUnit)
        dest.writeInt(if (this.isPreopening) 1 else 0)
        dest.writeString(this.id)
        dest.writeInt(this.subSectorId)
        dest.writeInt(if (this.isBrandAlert) 1 else 0)
        if (this.premium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            premium.writeToParcel(dest, flags)
        }
        if (this.intermediatePage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            intermediatePage.writeToParcel(dest, flags)
        }
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sales> {
            // Arguments are read strictly in the order they were written. For example, the third
            // readInt is the DeliveryInfo flag, and a nonzero value hands the parcel to
            // DeliveryInfo.CREATOR before code is read. Non-null strings use !! and throw if null
            // was stored.
            override fun createFromParcel(from: Parcel): Sales {
                return Sales(
                    from.readInt(),
                    from.readInt(),
                    from.readInt().takeIf { it != 0 }?.let { DeliveryInfo.CREATOR.createFromParcel(from) },
                    from.readString()!!,
                    from.createStringArrayList(),
                    from.readString()!!,
                    from.readString(),
                    from.readInt() != 0,
                    from.readString()!!,
                    from.readInt() != 0,
                    from.readString()!!,
                    from.readInt(),
                    from.readInt(),
                    from.readInt() != 0,
                    from.readString()!!,
                    from.readInt(),
                    from.readInt() != 0,
                    from.readInt().takeIf { it != 0 }?.let { Premium.CREATOR.createFromParcel(from) },
                    from.readInt().takeIf { it != 0 }?.let { IntermediatePage.CREATOR.createFromParcel(from) },
                )
            }

            override fun newArray(size: Int): Array<Sales?> {
                return arrayOfNulls(size)
            }
        }
    }
}
