/*
 * Bundles what is needed to prepare a sale's catalog fragment and writes it to a Parcel field by
 * field. The template goes through writeParcelable, which records its class so that readParcelable
 * can pick the matching CatalogSource subclass. The sale parameter and the optional parts are
 * written inline, so they must be read back in exactly the same order.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Parameter used for preparing the Sale's CatalogFragment
 */
data class CatalogFragmentParameter(
    val template: CatalogSource,
    val saleParameter: SaleParameter,
    val saleMedia: SaleMedia? = null,
    val trackingInfo: HomeTrackingInfo? = null
) : ParcelableParameter {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(template, flags)
        saleParameter.writeToParcel(out, flags)

        // Each nullable field gets a presence flag first. With saleMedia null and trackingInfo
        // set, the parcel holds 0, then 1, then the tracking fields.
        if (saleMedia == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            saleMedia.writeToParcel(out, flags)
        }

        if (trackingInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trackingInfo.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CatalogFragmentParameter> = CatalogFragmentParameterCreator()
    }

    private class CatalogFragmentParameterCreator : Parcelable.Creator<CatalogFragmentParameter> {

        override fun createFromParcel(parcel: Parcel) = CatalogFragmentParameter(
            parcel.readParcelable<CatalogSource>(CatalogFragmentParameter::class.java.getClassLoader())!!,
            SaleParameter.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) SaleMedia.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) HomeTrackingInfo.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<CatalogFragmentParameter?> = arrayOfNulls(size)
    }
}
