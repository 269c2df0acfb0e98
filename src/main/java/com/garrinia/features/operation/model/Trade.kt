/*
 * Wraps an optional MarketingInsert and parcels it behind a leading int flag, 0 when absent and 1
 * when present, followed by the insert's own fields. TradeCreator reads that flag first to decide
 * whether to decode an insert.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Trade(val marketingInsert: MarketingInsert?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (marketingInsert == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            marketingInsert.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Trade> = TradeCreator()
    }

    private class TradeCreator : Parcelable.Creator<Trade> {

        override fun createFromParcel(parcel: Parcel): Trade {
            // Any flag other than 0 counts as present, so the insert's fields must follow.
            return Trade(if (parcel.readInt() == 0) null else MarketingInsert.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<Trade>(size)
    }
}
