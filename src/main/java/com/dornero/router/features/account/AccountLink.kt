/*
 * ActivityLink to the account screen carrying an optional AccountPage. It parcels the page behind
 * an Int presence flag, and the CREATOR reads the flag and page back in the same order.
 */
package com.dornero.router.features.account

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class AccountLink(private val page: AccountPage? = null) : ActivityLink<AccountActivityName> {
    override val parameter: AccountPage?
        get() = page

    override val activityName: AccountActivityName = AccountActivityName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountLink> = object : Parcelable.Creator<AccountLink> {
            // A leading 0 means no page; otherwise the enum name that follows is read by
            // AccountPage.CREATOR.
            override fun createFromParcel(parcel: Parcel): AccountLink =
                AccountLink(if (parcel.readInt() == 0) null else AccountPage.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<AccountLink?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        (page as? AccountPage).also { page ->
            if (page == null) {
                // A 0 marks a null page, and nothing more is written for it.
                out.writeInt(0)
            } else {
                out.writeInt(1)
                page.writeToParcel(out, flags)
            }
        }
    }
}
