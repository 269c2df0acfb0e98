/*
 * Packs a sale id and a SalesFlowType into a Parcel and rebuilds them, reading in the same order
 * they were written.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class SalesParameter(
    val saleId: String,
    val salesFlowType: SalesFlowType
) : ParcelableParameter {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(saleId)
        // The variant's class name is written before its data. The creator's readParcelable
        // resolves that name through SalesParameter's class loader.
        parcel.writeParcelable(salesFlowType, flags)
    }

    override fun describeContents(): Int = 0

    class SalesParameterCreator : Parcelable.Creator<SalesParameter> {
        override fun createFromParcel(source: Parcel) = SalesParameter(
            source.readString()!!,
            source.readParcelable<SalesFlowType>(SalesParameter::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<SalesParameter?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesParameter> = SalesParameterCreator()
    }
}
