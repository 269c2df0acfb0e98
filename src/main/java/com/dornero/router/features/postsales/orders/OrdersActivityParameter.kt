/*
 * Carries one flag for the orders screen, parcelled as an int: 1 for true and 0 for false.
 */
package com.dornero.router.features.postsales.orders

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class OrdersActivityParameter(
    val shouldDisplayRating: Boolean = false
) : ParcelableParameter {

    companion object CREATOR : Parcelable.Creator<OrdersActivityParameter> {
        /**
         * Any non-zero int reads back as true; for example, 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = OrdersActivityParameter(parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<OrdersActivityParameter?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (shouldDisplayRating) 1 else 0)
    }

    override fun describeContents() = 0
}
