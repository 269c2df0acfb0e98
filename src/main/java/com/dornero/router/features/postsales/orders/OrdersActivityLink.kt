/*
 * Link to OrdersActivityName.OrdersActivity that can be built with no arguments, in which case it
 * carries an OrdersActivityParameter with rating display off.
 */
package com.dornero.router.features.postsales.orders

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class OrdersActivityLink(override val parameter: OrdersActivityParameter = OrdersActivityParameter()) :
    ActivityLink<OrdersActivityName> {

    companion object CREATOR : Parcelable.Creator<OrdersActivityLink> {
        override fun createFromParcel(parcel: Parcel) = OrdersActivityLink(
            OrdersActivityParameter.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<OrdersActivityLink?>(size)
    }

    /**
     * Writes only the parameter's single int, so createFromParcel reads it back through
     * OrdersActivityParameter.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parameter.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    override val activityName = OrdersActivityName.OrdersActivity
}
