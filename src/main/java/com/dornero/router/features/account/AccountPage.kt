/*
 * Enum of account pages, each carrying a path string. It works as a parcelable link parameter by
 * writing and reading its constant name.
 */
package com.dornero.router.features.account

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

@Suppress("MagicNumber")
enum class AccountPage(val path: String) : ParcelableParameter {
    PAGE_REFUNDS("refunds"),
    PAGE_MEMBER_DATA("memberdata"),
    PAGE_SUBSCRIPTIONS("subscriptions"),
    PAGE_ADDRESS("address"),
    PAGE_COMMUNICATIONS("alerts"),
    PAGE_COM_BRANDS("communicationbrands"),
    PAGE_COM_VP("communicationvp"),
    PAGE_COM_OTHER("");

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AccountPage> = object : Parcelable.Creator<AccountPage> {
            // Reads the name that writeToParcel wrote; valueOf throws IllegalArgumentException for
            // a name that matches no constant, and !! throws on a null string.
            override fun createFromParcel(parcel: Parcel): AccountPage = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AccountPage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)
}
