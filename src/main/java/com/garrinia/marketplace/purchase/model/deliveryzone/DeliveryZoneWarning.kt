/*
 * Holds a delivery-zone warning: whether the whole cart fails, a header, the items that can't be
 * delivered and the dialog texts. It flattens all of this into a Parcel by nesting the other two
 * Parcelable types.
 */
package com.garrinia.marketplace.purchase.model.deliveryzone

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryZoneWarning(
    var isWholeCartIncompatible: Boolean,
    var header: String?,
    var nonEligibleItems: List<NonDeliverableProduct>?,
    var dialogProperties: DeliveryZoneDialogProps?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: a byte where any nonzero value means true, then the
     * header, the typed list, and the nested dialog props, which load with their own class loader.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.createTypedArrayList(NonDeliverableProduct.CREATOR),
        parcel.readParcelable(DeliveryZoneDialogProps::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isWholeCartIncompatible) 1 else 0)
        parcel.writeString(header)
        parcel.writeTypedList(nonEligibleItems)
        parcel.writeParcelable(dialogProperties, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryZoneWarning> {
        override fun createFromParcel(parcel: Parcel): DeliveryZoneWarning {
            return DeliveryZoneWarning(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryZoneWarning?> {
            return arrayOfNulls(size)
        }
    }
}
