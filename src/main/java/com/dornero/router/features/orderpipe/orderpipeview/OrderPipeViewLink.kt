/*
 * Wraps an order pipe starting state in a parcelable link to the order pipe activity, using
 * DefaultParameter when none is given.
 */
package com.dornero.router.features.orderpipe.orderpipeview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class OrderPipeViewLink(override val parameter: OrderPipeParameter = OrderPipeParameter.DefaultParameter) : ActivityLink<OrderPipeActivityName> {
    override val activityName: OrderPipeActivityName = OrderPipeActivityName

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the parameter's class name before its body, which lets
        // readParcelable rebuild the right sealed subclass.
        out.writeParcelable(parameter, flags)
    }

    private class OrderPipeViewLinkCreator : Parcelable.Creator<OrderPipeViewLink> {
        override fun createFromParcel(parcel: Parcel): OrderPipeViewLink {
            // This class's loader is passed so the parameter classes can be resolved. The !!
            // throws if a null parcelable was read.
            return OrderPipeViewLink(parameter = parcel.readParcelable(OrderPipeViewLink::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<OrderPipeViewLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPipeViewLink> = OrderPipeViewLinkCreator()
    }
}
