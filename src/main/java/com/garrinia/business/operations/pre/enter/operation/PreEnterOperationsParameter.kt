/*
 * Carries the operation, the entry-allowed flag and the access value into
 * PreEnterOperationsActivity through a parcel. The fields are written and read back in the same
 * order: operation, then flag, then string.
 */
package com.garrinia.business.operations.pre.enter.operation

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter
import com.garrinia.ws.model.Operation

class PreEnterOperationsParameter(
    val operation: Operation,
    val enterOperationAllowed: Boolean,
    val enterOperationAccessValue: String
) : ParcelableParameter {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(operation, flags)
        // The boolean is stored as an int. For example, false writes 0, and reading 0 gives false,
        // since any non-zero value reads as true.
        dest.writeInt(if (enterOperationAllowed) 1 else 0)
        dest.writeString(enterOperationAccessValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreEnterOperationsParameter> {
            // The read order must match writeToParcel. The !! makes a missing operation or string
            // throw instead of producing a parameter with null fields.
            override fun createFromParcel(parcel: Parcel) =
                PreEnterOperationsParameter(
                    parcel.readParcelable<Operation>(PreEnterOperationsParameter::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<PreEnterOperationsParameter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
