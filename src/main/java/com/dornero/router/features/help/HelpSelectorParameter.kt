/*
 * Enumerates the values a HelpSelectorLink can carry, parceling each one by its constant name
 * rather than its ordinal.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

enum class HelpSelectorParameter : ParcelableParameter {

    SLIDING_MENU_HELP,
    ABOUT_HELP,
    ORDER_LIST,
    ORDER_PIPE,
    FLASH_SALE_ORDER_DETAIL,
    MARKETPLACE_ORDER_DETAIL,
    DEEPLINK,
    VEX_PAST_ORDER;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<HelpSelectorParameter> {
        /**
         * valueOf throws IllegalArgumentException for a name that no constant matches, so renaming
         * a constant breaks Parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(requireNotNull(parcel.readString()))

        override fun newArray(size: Int): Array<HelpSelectorParameter?> = arrayOfNulls(size)
    }
}
