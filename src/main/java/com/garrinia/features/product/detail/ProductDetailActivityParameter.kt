/*
 * Carries the arguments that open the product detail screen and writes them into a Parcel by hand.
 * writeToParcel and the nested creator share one layout, with each field in the same fixed order,
 * so adding or moving a field means changing both sides. CREATOR lets Android rebuild the object,
 * and ProductDetailLink reads its own payload through it.
 */
package com.garrinia.features.product.detail

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.model.ArianeInfo
import com.garrinia.ws.model.ProductFamilySearch

@Suppress("LongParameterList")
data class ProductDetailActivityParameter(
    val productFamilyId: Int,
    val productDetailData: ProductDetailData,
    val arianeInfo: ArianeInfo?,
    val filteredFamilies: List<ProductFamilySearch>?,
    val isFromCrossSell: Boolean,
    val fromCatalog: Boolean,
    val fromPosition: Int
) : ParcelableParameter {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(productFamilyId)
        // Written inline rather than through writeParcelable, so no class tag comes before it and
        // the reader must call ProductDetailData.CREATOR at exactly this position.
        productDetailData.writeToParcel(out, flags)
        out.writeParcelable(arianeInfo, flags)
        // A flag keeps null apart from empty: null writes only 0, while an empty list writes 1 and
        // then a size of 0, and reads back as an empty list rather than null.
        if (filteredFamilies == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(filteredFamilies.size)
            filteredFamilies.forEach {
                out.writeParcelable(it, flags)
            }
        }
        out.writeInt(if (isFromCrossSell) 1 else 0)
        out.writeInt(if (fromCatalog) 1 else 0)
        out.writeInt(fromPosition)
    }

    class ProductDetailActivityParameterCreator : Parcelable.Creator<ProductDetailActivityParameter> {
        override fun createFromParcel(parcel: Parcel): ProductDetailActivityParameter {
            // Named arguments are evaluated in the order written here, which must match the write
            // order; the flag is read before the size, so the values 1, 2 yield two families.
            return ProductDetailActivityParameter(
                productFamilyId = parcel.readInt(),
                productDetailData = ProductDetailData.CREATOR.createFromParcel(parcel),
                arianeInfo = parcel.readParcelable<ArianeInfo>(
                    ProductDetailActivityParameter::class.java.classLoader
                ),
                filteredFamilies = if (parcel.readInt() != 0)
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable<ProductFamilySearch>(ProductDetailActivityParameter::class.java.classLoader)
                    }
                else null,
                isFromCrossSell = parcel.readInt() != 0,
                fromCatalog = parcel.readInt() != 0,
                fromPosition = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductDetailActivityParameter?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailActivityParameter> = ProductDetailActivityParameterCreator()
    }
}
