/*
 * Moves an operation's identity, dates, sector, nested settings, trade, brands, description and
 * premium through an Android Parcel. writeToParcel writes the fields in a fixed order, and
 * OperationInfoCreator.createFromParcel reads them back in that same order, so the two methods
 * must change together. Each nullable nested object is preceded by an int presence flag: 0 means
 * null, and 1 is followed by that object's own parcel form.
 */
package com.garrinia.features.operation.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OperationInfo(
    var operationId: Int,
    var operationCode: String?,
    var name: String?,
    var beginDate: String?,
    var endDate: String?,
    var operationSectorID: Int,
    var settings: OperationSettings?,
    var trade: Trade?,
    val brands: Array<String?>?,
    val description: String?,
    val premium: Premium?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationInfo> = OperationInfoCreator()
    }

    class OperationInfoCreator : Parcelable.Creator<OperationInfo> {
        override fun createFromParcel(parcel: Parcel): OperationInfo {
            // Kotlin evaluates named arguments in the order they are written here, so this list is
            // the read order; moving one line shifts every later read.
            return OperationInfo(
                operationId = parcel.readInt(),
                operationCode = parcel.readString(),
                name = parcel.readString(),
                beginDate = parcel.readString(),
                endDate = parcel.readString(),
                operationSectorID = parcel.readInt(),
                settings = if (parcel.readInt() == 0) null else OperationSettings.CREATOR.createFromParcel(
                    parcel
                ),
                trade = if (parcel.readInt() == 0) null else Trade.CREATOR.createFromParcel(parcel),
                brands = parcel.createStringArray(),
                description = parcel.readString(),
                premium = if (parcel.readInt() == 0) null else Premium.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<OperationInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(operationId)
        out.writeString(operationCode)
        out.writeString(name)
        out.writeString(beginDate)
        out.writeString(endDate)
        out.writeInt(operationSectorID)
        // A null settings writes only 0; otherwise 1 comes before the nested fields, which matches
        // the flag check in createFromParcel.
        if (settings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            settings!!.writeToParcel(out, flags)
        }
        if (trade == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            trade!!.writeToParcel(out, flags)
        }
        // brands carries its own length prefix, and a null array comes back as null through
        // createStringArray.
        out.writeStringArray(brands)
        out.writeString(description)
        if (premium == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            premium.writeToParcel(out, flags)
        }
    }
}
