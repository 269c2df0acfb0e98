package com.garrinia.features.home.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garrinia.ws.model.Operation
import com.garrinia.ws.model.ProductFamily

/**
 * Result of [CatalogApi.getSpecialEventTopProducts].
 *
 * @param msgKey message key of the response
 * @param datas  data of the response, null if none was returned
 */
@Keep
data class GetSpecialEventTopProductsResult(
        val msgKey: String? = null,
        val datas: GetSpecialEventTopProductsData? = null) {

    /**
     * Deep link, top product families and operation of a special event.
     *
     * @param deepLink           Url of the deeplink
     * @param topProductFamilies List of the top [ProductFamily] of the special event
     * @param operation          Operation linked to the special event
     */
    @Keep
    data class GetSpecialEventTopProductsData(
            val deepLink: String,
            val topProductFamilies: ArrayList<ProductFamily>,
            val operation: Operation
    ) : Parcelable {
        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match createFromParcel exactly: deep link, family count, each
         * family, then the operation.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(deepLink)
            // The count is written first so the reader knows how many families to read back; an
            // empty list writes 0 and no entries.
            out.writeInt(topProductFamilies.size)
            for (productFamily in topProductFamilies) {
                out.writeParcelable(productFamily, flags)
            }
            out.writeParcelable(operation, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GetSpecialEventTopProductsData> = object : Parcelable.Creator<GetSpecialEventTopProductsData> {
                override fun createFromParcel(parcel: Parcel): GetSpecialEventTopProductsData {
                    // writeToParcel always writes a non-null deepLink, so the non-null assertion
                    // holds for parcels produced by this class.
                    val deepLink = parcel.readString()!!
                    val size = parcel.readInt()
                    // Elements are read as nullable, then the list is cast to the non-null type
                    // once all entries are added.
                    val topProductFamilies = ArrayList<ProductFamily?>(size)
                    for (i in 0 until size) {
                        // This class's loader is passed so the ProductFamily creator can be found
                        // when the parcel is read in another context.
                        val productFamily = parcel.readParcelable<ProductFamily>(GetSpecialEventTopProductsData::class.java.classLoader)
                        topProductFamilies.add(productFamily)
                    }
                    // The operation is read last because it was written after all the families.
                    val operation = parcel.readParcelable<Operation>(GetSpecialEventTopProductsData::class.java.classLoader)
                    @Suppress("UNCHECKED_CAST")
                    return GetSpecialEventTopProductsData(deepLink, topProductFamilies as ArrayList<ProductFamily>, operation!!)
                }

                // Creates the array type Parcelable needs for unparcelling arrays of this class.
                override fun newArray(size: Int): Array<GetSpecialEventTopProductsData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
