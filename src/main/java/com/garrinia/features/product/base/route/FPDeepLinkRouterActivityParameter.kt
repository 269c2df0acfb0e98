/*
 * Parcelable argument for FPDeepLinkRouterActivity: operation, universe and product ids as ints
 * plus the access source string, written and read by position.
 */
package com.garrinia.features.product.base.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class FPDeepLinkRouterActivityParameter(
    val operationId: Int,
    val universeId: Int,
    val productId: Int,
    val source: String
) :
    ParcelableParameter {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in this exact order. Reordering either side alone
     * shifts the ids into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(operationId)
        out.writeInt(universeId)
        out.writeInt(productId)
        out.writeString(source)
    }

    companion object CREATOR : Parcelable.Creator<FPDeepLinkRouterActivityParameter> {
        override fun createFromParcel(parcel: Parcel): FPDeepLinkRouterActivityParameter {
            // readString()!! throws if a null string was read. writeToParcel always writes the
            // non-null source, so a parcel written by this class holds one there.
            return FPDeepLinkRouterActivityParameter(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FPDeepLinkRouterActivityParameter?> {
            return arrayOfNulls(size)
        }
    }
}
