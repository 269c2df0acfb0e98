/*
 * Pairs a SaleInfoEvent with optional catalog tracking as a ParcelableParameter. The event writes
 * its fields inline, so no class header comes before it, and it is read back through
 * SaleInfoEvent.CREATOR directly. The catalog tracking follows through writeParcelable, which
 * allows null.
 */
package com.dornero.flashsales.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dornero.flashsales.core.tracking.SaleInfoEvent
import com.dornero.router.features.flashsales.CatalogTrackingInfo
import com.dornero.vpcore.route.link.ParcelableParameter

data class SortParameter(
        val saleInfoEvent: SaleInfoEvent,
        val catalogTrackingInfo: CatalogTrackingInfo?
) : ParcelableParameter {

    override fun writeToParcel(out: Parcel, flags: Int) {
        saleInfoEvent.writeToParcel(out, flags)
        out.writeParcelable(catalogTrackingInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class SortParameterCreator : Parcelable.Creator<SortParameter> {
        override fun newArray(size: Int): Array<SortParameter?> = arrayOfNulls(size)

        /**
         * Kotlin evaluates arguments left to right, so the event is read before the tracking info,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): SortParameter = SortParameter(
                SaleInfoEvent.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<CatalogTrackingInfo?>(
                        SortParameter::class.java.classLoader
                )
        )
    }

    companion object {
        @JvmField()
        val CREATOR: Parcelable.Creator<SortParameter> = SortParameterCreator()
    }
}
