/*
 * Carries a sale's logo URL, its sale parameter and optional home and catalog tracking as a
 * Parcelable data class. Fields are written in a fixed order: the string first, then three
 * parcelables. ProductDetailsParameter embeds this container by calling writeToParcel and CREATOR
 * directly. A change in order here therefore also changes that parcel's layout.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.flashsales.CatalogTrackingInfo
import com.dornero.router.features.flashsales.HomeTrackingInfo
import com.dornero.router.features.flashsales.SaleParameter

data class ProductsContainer(
        val saleLogoUrl: String?,
        val saleParameter: SaleParameter,
        val tracking: HomeTrackingInfo?,
        val catalogTrackingInfo: CatalogTrackingInfo?
) : Parcelable {


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(saleLogoUrl)
        out.writeParcelable(saleParameter, flags)
        // Home and catalog tracking may be null; writeParcelable records that, and readParcelable
        // returns null for it.
        out.writeParcelable(tracking, flags)
        out.writeParcelable(catalogTrackingInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class ProductsContainerCreator : Parcelable.Creator<ProductsContainer> {
        override fun createFromParcel(parcel: Parcel): ProductsContainer = with(parcel) {
            // Positional arguments follow write order: logo, sale parameter, home tracking,
            // catalog tracking. Each readParcelable's type is inferred from its constructor
            // parameter.
            ProductsContainer(
                    this.readString(),
                    this.readParcelable(ProductsContainer::class.java.classLoader),
                    this.readParcelable(ProductsContainer::class.java.classLoader),
                    this.readParcelable<CatalogTrackingInfo?>(
                            ProductsContainer::class.java.classLoader
                    )
            )
        }

        override fun newArray(size: Int): Array<ProductsContainer?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<ProductsContainer> = ProductsContainerCreator()
    }
}
