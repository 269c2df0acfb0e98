/*
 * ActivityLink to the address form activity whose parcel form is just its AddressFormParameter.
 * writeToParcel and CREATOR both delegate to that parameter, so the link adds no bytes of its own.
 */
package com.dornero.router.features.address.editing

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

class AddressFormLink(override val parameter: AddressFormParameter) :
    ActivityLink<AddressEditingActivityName> {

    override val activityName: AddressEditingActivityName = AddressEditingActivityName.AddressFormActivity

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = parameter.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFormLink> = object : Parcelable.Creator<AddressFormLink> {
            override fun createFromParcel(parcel: Parcel): AddressFormLink {
                // Reads the parameter in the order AddressFormParameter.writeToParcel wrote it, so
                // this must stay in step with that writer.
                return AddressFormLink(
                    AddressFormParameter.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AddressFormLink?> = arrayOfNulls(size)
        }
    }
}
