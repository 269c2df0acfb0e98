/*
 * Carries the order id, OP name and OP code to the regain return screen. It uses a positional
 * Parcel layout and value equality over all three fields.
 */
package com.dornero.router.features.orders.returns.regain

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

class RegainReturnParameter(
    val orderId: Long,
    val opName: String, val opCode: String
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is a long, then opName, then opCode. createFromParcel reads in the same
        // order, and the wrapping link adds nothing before or after these values.
        out.writeLong(orderId)
        out.writeString(opName)
        out.writeString(opCode)
    }

    override fun toString(): String =
        "RegainReturnActivityParameter(orderId=$orderId, opName=$opName, opCode=$opCode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegainReturnParameter) return false

        if (orderId != other.orderId) return false
        if (opName != other.opName) return false
        if (opCode != other.opCode) return false

        return true
    }

    override fun hashCode(): Int {
        // With orderId 0 the start value is 0, so the result reduces to 31 * opName.hashCode() +
        // opCode.hashCode().
        var result = orderId.hashCode()
        result = 31 * result + opName.hashCode()
        result = 31 * result + opCode.hashCode()
        return result
    }

    private class RegainReturnParameterCreator : Parcelable.Creator<RegainReturnParameter> {
        override fun createFromParcel(parcel: Parcel): RegainReturnParameter {
            // Each !! throws NullPointerException if a string slot reads back as null.
            return RegainReturnParameter(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RegainReturnParameter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegainReturnParameter> = RegainReturnParameterCreator()
    }
}
