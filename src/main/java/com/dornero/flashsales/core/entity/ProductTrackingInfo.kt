/*
 * Holds the tracking context for one product as a Parcelable data class: optional home and catalog
 * tracking, the sale parameter, an express-buy flag and an optional list position. writeToParcel
 * and the anonymous CREATOR must agree field by field on order and encoding. Nested parcelables go
 * through writeParcelable, which can also record null. The flag and the nullable position are
 * stored as plain ints. Being a data class, it gets value equality and copy.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.flashsales.CatalogTrackingInfo
import com.dornero.router.features.flashsales.HomeTrackingInfo
import com.dornero.router.features.flashsales.SaleParameter

data class ProductTrackingInfo(

        val homeTrackingInfo: HomeTrackingInfo?,
        val saleParameter: SaleParameter,
        val isExpressBuy: Boolean,
        val productPosition: Int?,
        val catalogTrackingInfo: CatalogTrackingInfo?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(homeTrackingInfo, flags)
        out.writeParcelable(saleParameter, flags)
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if (isExpressBuy) 1 else 0)
        // A nullable Int is stored as a presence marker followed by the value only when present:
        // position 3 writes 1 then 3, null writes just 0.
        if (productPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productPosition)
        }
        out.writeParcelable(catalogTrackingInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductTrackingInfo> {
            override fun createFromParcel(parcel: Parcel): ProductTrackingInfo {
                // This class's loader is passed so the nested Parcelable classes named in the
                // parcel can be resolved.
                val homeTrackingInfo = parcel.readParcelable<HomeTrackingInfo?>(
                        ProductTrackingInfo::class.java.classLoader
                )
                val saleParameter = parcel.readParcelable<SaleParameter>(
                        ProductTrackingInfo::class.java.classLoader
                )
                val isExpressBuy = parcel.readInt() != 0
                // The marker must be read before the value; if only one were read, every later
                // read would be shifted.
                val productPosition = if (parcel.readInt() != 0) parcel.readInt() else null
                val catalogEvent = parcel.readParcelable<CatalogTrackingInfo?>(
                        ProductTrackingInfo::class.java.classLoader
                )
                return ProductTrackingInfo(
                        homeTrackingInfo = homeTrackingInfo,
                        saleParameter = saleParameter,
                        isExpressBuy = isExpressBuy,
                        productPosition = productPosition,
                        catalogTrackingInfo = catalogEvent
                )
            }

            // Filled with nulls, as Parcelable.Creator arrays are expected to be.
            override fun newArray(size: Int): Array<ProductTrackingInfo?> = arrayOfNulls(size)
        }
    }
}
