/*
 * Booleans travel as the ints 1 and 0, and the nullable Ints go through writeValue and readValue
 * so that a null comes back as null. The delivery info is written as a Parcelable with its class
 * recorded. The media setup is written inline and read back by calling its own CREATOR directly.
 */
package com.garrinia.features.product.base.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The sale (operation) that a product page belongs to, as the product screens, the cart and the
 * tracking read it: its identity and wording, the flags that change the page, its delivery details
 * and its media setup. Handed between screens inside the product detail link, which writes it with
 * writeToParcel and reads it back through CREATOR, so both must keep the same field order.
 */
data class ProductDetailData(
    val operationId: Int,
    val operationCode: String,
    val operationTemplate: Int,
    val operationEndDate: String?,
    val operationFullName: String,
    val operationCategory: Int,
    val operationOpeningTimeOfDay: Int,
    val operationSaleSector: Int?,
    val operationSaleSubSector: Int?,
    val operationLogo: String?,
    val isQueueStockActive: Boolean,
    val isVbiExtern: Boolean,
    val isBrandAlert: Boolean,
    val hasDeliveryPriceRelayPackage: Boolean,
    val isEligibleDiscountPrice: Boolean,
    val isDEEE: Boolean,
    val sizeChartUrl: String?,
    val deliveryInfo: ProductDeliveryData,
    val mediaConfig: ProductMediaTemplates,
    val isPreopening: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(operationId)
        // Written with writeString even though the field is non-null; the reader asserts non-null
        // with !!, so a null here would fail when the parcel is read.
        dest.writeString(operationCode)
        dest.writeInt(operationTemplate)
        // writeString carries null, and readString gives null back, so a missing end date
        // round-trips.
        dest.writeString(operationEndDate)
        dest.writeString(operationFullName)
        dest.writeInt(operationCategory)
        dest.writeInt(operationOpeningTimeOfDay)
        // writeValue puts a type tag before the value, so a null sector stays null. readValue
        // reads that tag with the class loader and the result is cast back to Int?.
        dest.writeValue(operationSaleSector)
        dest.writeValue(operationSaleSubSector)
        dest.writeString(operationLogo)
        // Each flag takes one int. The reader treats any non-zero value as true, so 1 becomes true
        // and 0 becomes false.
        dest.writeInt(if (isQueueStockActive) 1 else 0)
        dest.writeInt(if (isVbiExtern) 1 else 0)
        dest.writeInt(if (isBrandAlert) 1 else 0)
        dest.writeInt(if (hasDeliveryPriceRelayPackage) 1 else 0)
        dest.writeInt(if (isEligibleDiscountPrice) 1 else 0)
        dest.writeInt(if (isDEEE) 1 else 0)
        dest.writeString(sizeChartUrl)
        // writeParcelable also writes the class name, which is why the reader needs a class loader
        // and then asserts the result with !!.
        dest.writeParcelable(deliveryInfo, flags)
        // No class name is written here, so the reader must call ProductMediaTemplates.CREATOR at
        // this same point rather than readParcelable.
        mediaConfig.writeToParcel(dest, flags)
        // Read last. Anything the media setup writes or reads differently shifts this int and
        // corrupts the flag.
        dest.writeInt(if (isPreopening) 1 else 0)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailData> = object : Parcelable.Creator<ProductDetailData> {
            override fun createFromParcel(source: Parcel): ProductDetailData {
                // This class's loader is used so that readValue and readParcelable can find the
                // app's classes.
                val classLoader = ProductDetailData::class.java.classLoader
                // The arguments are read in exactly the order writeToParcel wrote them. A null
                // read into operationCode, operationFullName or deliveryInfo throws a
                // NullPointerException here.
                return ProductDetailData(
                    operationId = source.readInt(),
                    operationCode = source.readString()!!,
                    operationTemplate = source.readInt(),
                    operationEndDate = source.readString(),
                    operationFullName = source.readString()!!,
                    operationCategory = source.readInt(),
                    operationOpeningTimeOfDay = source.readInt(),
                    operationSaleSector = source.readValue(classLoader) as Int?,
                    operationSaleSubSector = source.readValue(classLoader) as Int?,
                    operationLogo = source.readString(),
                    isQueueStockActive = source.readInt() != 0,
                    isVbiExtern = source.readInt() != 0,
                    isBrandAlert = source.readInt() != 0,
                    hasDeliveryPriceRelayPackage = source.readInt() != 0,
                    isEligibleDiscountPrice = source.readInt() != 0,
                    isDEEE = source.readInt() != 0,
                    sizeChartUrl = source.readString(),
                    deliveryInfo = source.readParcelable<ProductDeliveryData>(classLoader)!!,
                    mediaConfig = ProductMediaTemplates.CREATOR.createFromParcel(source),
                    isPreopening = source.readInt() != 0
                )
            }

            // Gives an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ProductDetailData?> = arrayOfNulls(size)
        }
    }
}
