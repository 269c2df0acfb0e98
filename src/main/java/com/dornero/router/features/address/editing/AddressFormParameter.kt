/*
 * Input for the address form: a configuration type, an optional AddressParameter and two flags,
 * parceled by hand. writeToParcel emits the fields in a fixed order: the type's enum name, then an
 * address presence flag followed by the address if present, then the two booleans as 0/1 Ints.
 * CREATOR reads them back in that same order, so any new field must be added at the same position
 * on both sides.
 */
package com.dornero.router.features.address.editing

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.address.AddressConfigurationType
import com.dornero.vpcore.route.link.ParcelableParameter
import kotlinx.parcelize.parcelableCreator

@Suppress("SpreadArgumentAffectingPerformance")
data class AddressFormParameter(
    val configurationType: AddressConfigurationType,
    val address: AddressParameter? = null,
    val firstTimeAddress: Boolean = false,
    val isPickupPointsAvailable: Boolean = false
) : ParcelableParameter {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(configurationType.name)
        (address as? AddressParameter).also { address ->
            if (address == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // Delegates to the @Parcelize-generated writer of AddressParameter, whose
                // parcelableCreator counterpart reads it back in CREATOR.
                address.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (firstTimeAddress) 1 else 0)
        out.writeInt(if (isPickupPointsAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressFormParameter> =
            object : Parcelable.Creator<AddressFormParameter> {
                override fun createFromParcel(parcel: Parcel): AddressFormParameter {
                    return AddressFormParameter(
                        configurationType = AddressConfigurationType.valueOf(parcel.readString()!!),
                        address =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcelableCreator<AddressParameter>().createFromParcel(
                                    parcel
                                )
                            },
                        firstTimeAddress = parcel.readInt() != 0,
                        isPickupPointsAvailable = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<AddressFormParameter?> = arrayOfNulls(size)
            }
    }
}
