/*
 * Bundles an access string with an OperationInfoParams and writes both to a Parcel: the string
 * first, then the nested params' fields. The nested creator reads them back in that same order.
 */
package com.dornero.router.features.homeui.operationinfo

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

data class OperationInfoActivityParameter(
        val enterOperationAccess: String,
        val operationInfoParams: OperationInfoParams
) : ParcelableParameter {

    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(enterOperationAccess)
            // The nested params write into the same parcel right after the string, so the creator
            // reads the string first and only then delegates to OperationInfoParams.CREATOR.
            // readString()!! throws if that string comes back null.
            operationInfoParams.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OperationInfoActivityParameter> = OperationInfoActivityParameterCreator()

        private class OperationInfoActivityParameterCreator : Parcelable.Creator<OperationInfoActivityParameter> {

            override fun createFromParcel(source: Parcel) =
                    OperationInfoActivityParameter(
                            enterOperationAccess = source.readString()!!,
                            operationInfoParams = OperationInfoParams.CREATOR.createFromParcel(source)
                    )

            override fun newArray(size: Int) = arrayOfNulls<OperationInfoActivityParameter>(size)
        }
    }
}
