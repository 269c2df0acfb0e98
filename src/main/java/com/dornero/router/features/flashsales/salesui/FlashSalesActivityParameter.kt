/*
 * Carries an operation id and a sales flow type to the flash sales screen. They are written to a
 * Parcel as a string followed by a nested parcelable, and read back in that order.
 */
package com.dornero.router.features.flashsales.salesui

import android.os.Parcel
import android.os.Parcelable
import com.dornero.router.features.flashsales.SalesFlowType
import com.dornero.vpcore.route.link.ParcelableParameter

data class FlashSalesActivityParameter(
    val operationId: String,
    val salesFlowType: SalesFlowType
) : ParcelableParameter {

    /**
     * Both reads are wrapped in requireNotNull, so a Parcel holding a null id or flow type throws
     * IllegalArgumentException instead of building a parameter.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readParcelable(FlashSalesActivityParameter::class.java.classLoader))
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeParcelable(salesFlowType, flags)
    }

    companion object CREATOR : Parcelable.Creator<FlashSalesActivityParameter> {
        override fun createFromParcel(parcel: Parcel): FlashSalesActivityParameter {
            return FlashSalesActivityParameter(parcel)
        }

        override fun newArray(size: Int): Array<FlashSalesActivityParameter?> {
            return arrayOfNulls(size)
        }
    }
}
