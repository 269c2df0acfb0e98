/*
 * Holds the search context shared by tracking events and implements Parcelable by hand.
 * writeToParcel and createFromParcel must use the same field order: the scalar fields in
 * declaration order, then each id list as its size followed by its elements.
 */
package com.garrinia.vpcore.tracking.mixpanel.model

import android.os.Parcel
import android.os.Parcelable

data class SearchTrackingData(
    val searchTerm: String,
    val productCount: Int,
    val saleCount: Int,
    val pageType: String,
    val pageName: String,
    val topProductsIds: List<Int>,
    val topSalesIds: List<Int>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchTerm)
        out.writeInt(productCount)
        out.writeInt(saleCount)
        out.writeString(pageType)
        out.writeString(pageName)
        // The size is written first so the reader knows how many ints belong to this list. For
        // example, ids [7, 9] are written as 2, 7, 9.
        out.writeInt(topProductsIds.size)
        for (id in topProductsIds) {
            out.writeInt(id)
        }
        out.writeInt(topSalesIds.size)
        for (id in topSalesIds) {
            out.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchTrackingData> {
        override fun createFromParcel(parcel: Parcel): SearchTrackingData {
            // The non-null assertions throw if a null string is read, so the parcel must come from
            // writeToParcel with the same field order.
            val searchTerm = parcel.readString()!!
            val productCount = parcel.readInt()
            val saleCount = parcel.readInt()
            val pageType = parcel.readString()!!
            val pageName = parcel.readString()!!
            val productsSize = parcel.readInt()
            val topProductsIds = ArrayList<Int>(productsSize)
            for (i in 0 until productsSize) {
                topProductsIds.add(parcel.readInt())
            }
            val salesSize = parcel.readInt()
            val topSalesIds = ArrayList<Int>(salesSize)
            for (i in 0 until salesSize) {
                topSalesIds.add(parcel.readInt())
            }
            return SearchTrackingData(
                searchTerm,
                productCount,
                saleCount,
                pageType,
                pageName,
                topProductsIds,
                topSalesIds
            )
        }

        override fun newArray(size: Int): Array<SearchTrackingData?> {
            return arrayOfNulls(size)
        }
    }

}
