/*
 * A parcelable enum of cart recovery events. Each constant is written as its name string and read
 * back with valueOf. A null string throws at !!, and an unknown name throws
 * IllegalArgumentException. CREATOR must be a static field, which @JvmField provides, for Android
 * to rebuild values.
 */
package com.dornero.recovery.cart

import android.os.Parcel
import android.os.Parcelable

internal enum class CartRecoveryEvent : Parcelable {
    RESET_RESERVATION,
    HIDE_LOADING;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    internal class CartRecoveryEventCreator : Parcelable.Creator<CartRecoveryEvent> {
        override fun createFromParcel(parcel: Parcel): CartRecoveryEvent {
            return CartRecoveryEvent.valueOf(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CartRecoveryEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartRecoveryEvent> = CartRecoveryEventCreator()
    }
}
