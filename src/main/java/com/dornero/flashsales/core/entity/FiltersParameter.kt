/*
 * Bundles a CatalogFragmentParameter with a product count, so both travel through a Parcel as one
 * ParcelableParameter. writeToParcel writes the nested parameter first and the Int second, and
 * CREATOR reads them back in that order.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.flashsales.CatalogFragmentParameter
import com.dornero.vpcore.route.link.ParcelableParameter

data class FiltersParameter(val catalogParameter: CatalogFragmentParameter, val productsSize: Int) :
    ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(catalogParameter, flags)
        parcel.writeInt(productsSize)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FiltersParameter> = object : Parcelable.Creator<FiltersParameter> {
            override fun createFromParcel(parcel: Parcel): FiltersParameter {
                // The class's own loader is passed so the nested Parcelable's CREATOR can be
                // found. The non-null assertion throws if the parcel held null.
                val catalogParameter: CatalogFragmentParameter =
                    parcel.readParcelable(FiltersParameter::class.java.classLoader)!!
                val productsSize = parcel.readInt()
                return FiltersParameter(catalogParameter, productsSize)
            }

            override fun newArray(size: Int): Array<FiltersParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
