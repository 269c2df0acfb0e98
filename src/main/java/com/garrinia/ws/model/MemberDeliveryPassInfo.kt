/*
 * Carries a member id and an optional delivery subscription across Android components as a
 * Parcelable. The Parcel constructor reads the values back in the same order that writeToParcel
 * writes them.
 */
package com.garrinia.ws.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrinia.model.deliverypass.DeliverySubscriptionInformation

@Keep
data class MemberDeliveryPassInfo(
    var memberId: Int = 0,
    var deliverySubscription: DeliverySubscriptionInformation? = null
) : Parcelable {

    /**
     * Reads the int first, then the subscription with that class's loader. This order must match
     * writeToParcel, or the values are misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable(DeliverySubscriptionInformation::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(memberId)
        parcel.writeParcelable(deliverySubscription, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static CREATOR, which builds instances from a Parcel through the
     * secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<MemberDeliveryPassInfo> {
        override fun createFromParcel(parcel: Parcel): MemberDeliveryPassInfo {
            return MemberDeliveryPassInfo(parcel)
        }

        override fun newArray(size: Int): Array<MemberDeliveryPassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
