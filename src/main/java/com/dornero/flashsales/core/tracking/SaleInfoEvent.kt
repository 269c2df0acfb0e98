/*
 * Holds one sale's tracking data and gives it field-by-field equality and hashing, a readable
 * string form, and Android Parcel serialization. writeToParcel writes the fields in a fixed order,
 * and the private Creator reads them back in that same order. Creator is published through the
 * static CREATOR field that the Parcelable mechanism requires.
 */
package com.dornero.flashsales.core.tracking

import android.os.Parcel
import android.os.Parcelable

class SaleInfoEvent(
    val code: String,
    val id: Int,
    val sectorId: Int,
    val subSectorId: Int,
    val startTime: String,
    val businessUnit: Int,
    val isPreOpened: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SaleInfoEvent) return false

        if (code != other.code) return false
        if (id != other.id) return false
        if (sectorId != other.sectorId) return false
        if (subSectorId != other.subSectorId) return false
        if (startTime != other.startTime) return false
        if (businessUnit != other.businessUnit) return false
        if (isPreOpened != other.isPreOpened) return false

        return true
    }

    /**
     * Folds every field used by equals with the usual multiply-by-31 scheme, so equal events
     * always hash equally; isPreOpened adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + id
        result = 31 * result + sectorId
        result = 31 * result + subSectorId
        result = 31 * result + startTime.hashCode()
        result = 31 * result + businessUnit
        result = 31 * result + (if (isPreOpened) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SaleInfoEvent(code=$code, id=$id, sectorId=$sectorId, subSectorId=$subSectorId, startTime=$startTime, businessUnit=$businessUnit, isPreOpened=$isPreOpened)"
    }

    /**
     * The write order must match createFromParcel exactly, because a Parcel holds no field names.
     * Swapping two writes would silently mix up values of the same type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeInt(id)
        out.writeInt(sectorId)
        out.writeInt(subSectorId)
        out.writeString(startTime)
        out.writeInt(businessUnit)
        // The Boolean is stored as an Int, and createFromParcel reads it back as true for any
        // nonzero value.
        out.writeInt(if (isPreOpened) 1 else 0)
    }

    private class Creator : Parcelable.Creator<SaleInfoEvent> {

        override fun createFromParcel(parcel: Parcel): SaleInfoEvent {
            // The `!!` throws if a null string is read. Both strings are non-null constructor
            // properties, so any parcel written by writeToParcel has them.
            return SaleInfoEvent(
                code = parcel.readString()!!,
                id = parcel.readInt(),
                sectorId = parcel.readInt(),
                subSectorId = parcel.readInt(),
                startTime = parcel.readString()!!,
                businessUnit = parcel.readInt(),
                isPreOpened = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SaleInfoEvent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleInfoEvent> = Creator()
    }
}
