/*
 * Bundles the selected product, the product id list, sale data and optional tracking data for
 * passing through a Parcel. writeToParcel emits the fields in declaration order, putting a 0/1 int
 * before each optional tracking object and storing the back-stack flag as an int. The private
 * creator consumes them in exactly that order. Any added or reordered field must change in both
 * places, or every later read shifts.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class ProductDetailsContainerFragmentParameter(
    val selectedProductId: String,
    val productsIds: List<String>,
    val salesLogoUrl: String? = null,
    val saleParameter: SaleParameter,
    val homeTrackingInfo: HomeTrackingInfo? = null,
    val clearBackStack: Boolean = false,
    val catalogTrackingInfo: CatalogTrackingInfo? = null
) : ParcelableParameter {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(selectedProductId)
            // writeStringList pairs with createStringArrayList below, which returns an ArrayList
            // that the reader asserts is non-null.
            writeStringList(productsIds)
            writeString(salesLogoUrl)
            // saleParameter is not nullable, so it is written with no presence flag and read
            // unconditionally.
            saleParameter.writeToParcel(this, flags)
            when (homeTrackingInfo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    homeTrackingInfo.writeToParcel(this, flags)
                }
            }
            // The boolean is stored as an int, false as 0 and true as 1. On read, any nonzero int
            // counts as true.
            writeInt(if (clearBackStack) 1 else 0)
            when (catalogTrackingInfo) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    catalogTrackingInfo.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailsContainerFragmentParameter> =
            ProductDetailsContainerFragmentParameterCreator()
    }

    private class ProductDetailsContainerFragmentParameterCreator :
        Parcelable.Creator<ProductDetailsContainerFragmentParameter> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsContainerFragmentParameter {
            return with(parcel) {
                ProductDetailsContainerFragmentParameter(
                    selectedProductId = readString()!!,
                    productsIds = createStringArrayList()!!,
                    salesLogoUrl = readString(),
                    saleParameter = SaleParameter.CREATOR.createFromParcel(this),
                    homeTrackingInfo = when (readInt()) {
                        // Only 0 gives null. Any other flag value, such as 1, makes the following
                        // data be read as the object's fields.
                        0 -> null
                        else -> HomeTrackingInfo.CREATOR.createFromParcel(this)
                    },
                    clearBackStack = readInt() != 0,
                    catalogTrackingInfo = when (readInt()) {
                        0 -> null
                        else -> CatalogTrackingInfo.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<ProductDetailsContainerFragmentParameter?> =
            arrayOfNulls(size)
    }
}
