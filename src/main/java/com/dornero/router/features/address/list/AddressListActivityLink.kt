/*
 * Wraps an AddressListParameter as the link to the address list activity, and the activity name is
 * fixed. Its parcel form is only the parameter's own fields. Writing hands off to the parameter,
 * and the private creator rebuilds the link by reading one parameter back from the same position.
 */
package com.dornero.router.features.address.list

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * Link to the address list activity.
 */
class AddressListActivityLink(override val parameter: AddressListParameter) : ActivityLink<AddressListActivityName> {

    override val activityName = AddressListActivityName.AddressListActivity

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        parameter.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressListActivityLink> = AddressListActivityLinkCreator()
    }

    private class AddressListActivityLinkCreator : Parcelable.Creator<AddressListActivityLink> {

        override fun createFromParcel(parcel: Parcel): AddressListActivityLink {
            return AddressListActivityLink(AddressListParameter.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AddressListActivityLink?> = arrayOfNulls(size)
    }
}
