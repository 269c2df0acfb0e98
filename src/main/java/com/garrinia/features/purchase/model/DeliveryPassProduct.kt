/*
 * Describes a delivery pass product that can travel between Android components as a Parcelable;
 * @Keep stops code shrinking from removing or renaming it.
 */
package com.garrinia.features.purchase.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeliveryPassProduct(
        var productId: Int,
        var productFamilyId: Int,
        var name: String?,
        var designation: String?,
        var price: Float
) : Parcelable {
    //region Parcelable implementation
    constructor(parcel: Parcel) : this(
            productId = parcel.readInt(),
            productFamilyId = parcel.readInt(),
            name = parcel.readString(),
            designation = parcel.readString(),
            price = parcel.readFloat()
    )

    /**
     * Writes fields in exactly the order the Parcel constructor reads them: two ints, two nullable
     * strings, then the float. Any change must be made on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(productFamilyId)
        parcel.writeString(name)
        parcel.writeString(designation)
        parcel.writeFloat(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryPassProduct> {
        override fun createFromParcel(parcel: Parcel): DeliveryPassProduct = DeliveryPassProduct(parcel)

        override fun newArray(size: Int): Array<DeliveryPassProduct?> = arrayOfNulls(size)
    }
    //endregion
}
