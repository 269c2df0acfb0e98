/*
 * Link to OrdersActivityName.OrdersWebViewActivity whose parcel form is a single fixed int.
 */
package com.dornero.router.features.postsales.orders

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.dornero.vpcore.route.link.activity.ActivityLink

class OrdersWebViewActivityLink : ActivityLink<OrdersActivityName> {
    companion object CREATOR : Parcelable.Creator<OrdersWebViewActivityLink> {
        override fun createFromParcel(parcel: Parcel): OrdersWebViewActivityLink {
            // Consumes the int that writeToParcel writes, which keeps the parcel position aligned
            // for whatever is read next.
            @Suppress("UNUSED_VARIABLE") val ignored = parcel.readInt()
            return OrdersWebViewActivityLink()
        }

        override fun newArray(size: Int) = arrayOfNulls<OrdersWebViewActivityLink>(size)
    }

    /**
     * Not written to the parcel, so any value set here is null again after a round trip.
     */
    override var parameter: ParcelableParameter? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents() = 0

    override val activityName = OrdersActivityName.OrdersWebViewActivity
}
