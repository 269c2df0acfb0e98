/*
 * Holds twenty values as a parameter that can be flattened into an Android Parcel and rebuilt.
 * writeToParcel emits the fields in a fixed sequence, and SaleParameterCreator.createFromParcel
 * reads them back in exactly that sequence, so the two methods must change together; any mismatch
 * shifts every later read. Nested values either go through their own writeToParcel behind a
 * presence flag or through writeParcelable, which also records their class.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class SaleParameter(
    val deliveryInfo: DeliveryParameter?,
    val brands: List<String>?,
    val endDate: String?,
    val template: Int,
    val description: String?,
    val beginDate: String,
    val isDeliveryPassEligible: Boolean,
    val name: String,
    val businessUnit: Int,
    val id: String,
    val subSectorId: Int,
    val brandAlertState: SaleDisplayMode,
    val isPreopening: Boolean,
    val intermediateWarning: IntermediateWarning?,
    val premiumInfo: PremiumInfo?,
    val siteId: Int,
    val sectorId: Int,
    val code: String,
    val isActive: Boolean,
    val flowType: SalesFlowType
) : ParcelableParameter {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable parcelables are preceded by a presence flag (0 = absent, 1 = present)
        if (deliveryInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested value is written without a class name, so the reader must call
            // DeliveryParameter.CREATOR directly instead of readParcelable.
            deliveryInfo.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(brands)
        parcel.writeString(endDate)
        parcel.writeInt(template)
        parcel.writeString(description)
        parcel.writeString(beginDate)
        // Booleans travel as ints: true is written as 1, and the reader treats any non-zero int as
        // true.
        parcel.writeInt(if (isDeliveryPassEligible) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(businessUnit)
        parcel.writeString(id)
        parcel.writeInt(subSectorId)
        // writeParcelable prefixes the object with its class name, and readParcelable uses that
        // name with the given class loader to find the CREATOR; for flowType this restores the
        // right sealed subclass.
        parcel.writeParcelable(brandAlertState, flags)
        parcel.writeInt(if (isPreopening) 1 else 0)
        if (intermediateWarning == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            intermediateWarning.writeToParcel(parcel, flags)
        }
        if (premiumInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            premiumInfo.writeToParcel(parcel, flags)
        }

        parcel.writeInt(siteId)
        parcel.writeInt(sectorId)
        parcel.writeString(code)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeParcelable(flowType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SaleParameterCreator : Parcelable.Creator<SaleParameter> {
        override fun createFromParcel(source: Parcel): SaleParameter {
            // Reads happen in write order. The !! on the non-null strings throws if a null was
            // stored in that slot. A flag of 0 yields null and reads nothing more, so a null
            // intermediateWarning consumes just one int.
            return SaleParameter(
                if (source.readInt() == 0) null else DeliveryParameter.CREATOR.createFromParcel(source),
                source.createStringArrayList(),
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                source.readParcelable<SaleDisplayMode>(SaleParameter::class.java.classLoader)!!,
                source.readInt() != 0,
                if (source.readInt() == 0) null else IntermediateWarning.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else PremiumInfo.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readInt() != 0,
                source.readParcelable<SalesFlowType>(SaleParameter::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SaleParameter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaleParameter> = SaleParameterCreator()
    }
}
