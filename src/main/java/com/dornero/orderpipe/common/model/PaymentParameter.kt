/*
 * Defines the two parameter shapes that open the payment screen: a cart hash, or a frozen payment
 * URL with its failure and success patterns. Each sealed subclass parcels its own strings and
 * exposes its own static CREATOR. The readers expect non-null strings in write order.
 */
package com.dornero.orderpipe.common.model

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Parcelable parameters used to trigger the payment screen.
 *
 */
sealed class PaymentParameter : ParcelableParameter {

    /**
     * Data class holding the cartHash.
     */
    data class CartPayment(val cartHash: String) : PaymentParameter() {
        override fun describeContents() = 0
        /**
         * The single string is the whole payload; createFromParcel reads it back with !!, so a
         * null read throws.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cartHash)
        }

        companion object {
            @JvmField
            val CREATOR = CartPaymentCreator()
        }

        class CartPaymentCreator : Parcelable.Creator<CartPayment> {
            override fun createFromParcel(parcel: Parcel): CartPayment {
                return CartPayment(
                    cartHash = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CartPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Frozen payment
     *
     * @property paymentUrl final payment url used to proceed payment success or failure
     * @property failureRegex regex to identify unsuccessful payment
     * @property successRegex regex to identify successful payment
     */
    data class FrozenPayment(
        val paymentUrl: String,
        val failureRegex: String,
        val successRegex: String,
    ) : PaymentParameter() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The with block returns the Unit of the last writeString, which matches the return type
         * of writeToParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(paymentUrl)
            writeString(failureRegex)
            writeString(successRegex)
        }

        companion object {
            @JvmField
            val CREATOR = FrozenPaymentCreator()
        }

        class FrozenPaymentCreator : Parcelable.Creator<FrozenPayment?> {
            override fun createFromParcel(parcel: Parcel): FrozenPayment {
                // Kotlin evaluates arguments left to right, so the three reads land on paymentUrl,
                // failureRegex and successRegex, the order in which they were written.
                return FrozenPayment(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FrozenPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
