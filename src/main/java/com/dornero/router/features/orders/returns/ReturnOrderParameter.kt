/*
 * Carries the order id, OP name, OP code and selected products JSON to the return order screen. It
 * moves them through a Parcel in a fixed positional layout and compares instances by value over
 * all four fields.
 */
package com.dornero.router.features.orders.returns

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Parameter for ReturnOrderActivity
 * @param orderId ID of the order
 * @param opName Name of the OP
 * @param opCode Code of the OP
 * @param selectedProductsJson JSON of the selected products
 */
class ReturnOrderParameter(
    val orderId: Long,
    val opName: String, val opCode: String,
    val selectedProductsJson: String
) : ParcelableParameter {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The layout is a long followed by three strings. createFromParcel reads by position, so
        // reordering one side without the other puts strings into the wrong fields.
        out.writeLong(orderId)
        out.writeString(opName)
        out.writeString(opCode)
        out.writeString(selectedProductsJson)
    }

    override fun toString(): String =
        "ReturnOrderActivityParameter(orderId=$orderId, opName=$opName, opCode=$opCode, selectedProductsJson=$selectedProductsJson)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnOrderParameter) return false

        if (orderId != other.orderId) return false
        if (opName != other.opName) return false
        if (opCode != other.opCode) return false
        if (selectedProductsJson != other.selectedProductsJson) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together with xor. For example, orderId 5
        // starts the result at 5 before each string hash is mixed in with 31.
        var result = orderId.hashCode()
        result = 31 * result + opName.hashCode()
        result = 31 * result + opCode.hashCode()
        result = 31 * result + selectedProductsJson.hashCode()
        return result
    }

    private class ReturnOrderParameterCreator : Parcelable.Creator<ReturnOrderParameter> {
        override fun createFromParcel(parcel: Parcel): ReturnOrderParameter {
            // Arguments follow the write order, and each !! throws NullPointerException if a
            // string slot reads back as null.
            return ReturnOrderParameter(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReturnOrderParameter?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnOrderParameter> = ReturnOrderParameterCreator()
    }
}
