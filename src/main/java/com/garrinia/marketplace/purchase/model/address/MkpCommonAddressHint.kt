/*
 * Holds a hint text and the delivery zones it refers to, and parcels them in the order text, then
 * zone list. The parcel constructor reads them back in the same order.
 */
package com.garrinia.marketplace.purchase.model.address

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrinia.core.utils.kotlinx.CollectionUtils.sizeOrZero

@Keep
data class MkpCommonAddressHint(var hint: String? = null, var commonDeliveryZones: List<String>? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    /**
     * True only when the hint has non-blank text and sizeOrZero reports at least one zone. For
     * example, a hint of " " with zones [a] gives false.
     */
    fun isValidForDisplay() = !hint.isNullOrBlank() && sizeOrZero(commonDeliveryZones) > 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeStringList(commonDeliveryZones)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MkpCommonAddressHint> {
            override fun createFromParcel(parcel: Parcel): MkpCommonAddressHint {
                return MkpCommonAddressHint(parcel)
            }

            override fun newArray(size: Int): Array<MkpCommonAddressHint?> {
                return arrayOfNulls(size)
            }
        }
    }
}
