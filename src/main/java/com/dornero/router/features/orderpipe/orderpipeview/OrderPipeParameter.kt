/*
 * Lists the starting states that can be handed to the order pipe screen and lets each one be
 * written to an Android Parcel and rebuilt from it. Three variants are stateless singletons. The
 * frozen cart variant carries a payment URL and two pattern strings in a fixed order. Because the
 * parent is sealed, a link can hold any variant and a reader can rebuild the exact subclass.
 */
package com.dornero.router.features.orderpipe.orderpipeview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * Represents the initial state of the OrderPipe when starting the OrderPipeActivity
 */
sealed class OrderPipeParameter : ParcelableParameter {

    /**
     * Starts idle, with no state config.
     */
    object IdleParameter : OrderPipeParameter() {
        override fun describeContents() = 0

        /**
         * Writes a placeholder 1 so the object has a body. The creator must consume exactly this
         * one int, or later values in a shared parcel would be read from the wrong position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class IdleParameterCreator : Parcelable.Creator<IdleParameter> {
            override fun createFromParcel(parcel: Parcel): IdleParameter {
                // Discards the placeholder without checking it and returns the singleton, so
                // identity checks against IdleParameter still hold.
                parcel.readInt()
                return IdleParameter
            }

            override fun newArray(size: Int): Array<IdleParameter?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<IdleParameter> = IdleParameterCreator()
    }

    /**
     * Starts idle, requesting the full shopping cart.
     */
    object DefaultParameter : OrderPipeParameter() {
        override fun describeContents() = 0

        /**
         * Uses the same placeholder protocol as IdleParameter: one int is written here and skipped
         * by the creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }


        private class DefaultParameterCreator : Parcelable.Creator<DefaultParameter> {
            override fun createFromParcel(parcel: Parcel): DefaultParameter {
                parcel.readInt()
                return DefaultParameter
            }

            override fun newArray(size: Int): Array<DefaultParameter?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<DefaultParameter> = DefaultParameterCreator()
    }

    /**
     * Starts idle, requesting the frozen shopping cart.
     *
     * @param paymentUrl Url of the payment page
     */
    class FrozenCartPaymentParameter(val paymentUrl: String, val failureRegex: String, val successRegex: String) :
        OrderPipeParameter() {

        override fun describeContents() = 0

        override fun toString() = "FrozenCartPaymentParameter(paymentUrl=$paymentUrl, failureRegex=$failureRegex, successRegex=$successRegex)"

        /**
         * Equality is by value over all three strings, so an instance rebuilt from a parcel equals
         * the one that was written.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrozenCartPaymentParameter) return false
            if (paymentUrl != other.paymentUrl) return false
            if (failureRegex != other.failureRegex) return false
            if (successRegex != other.successRegex) return false
            return true
        }

        override fun hashCode(): Int {
            // Hashes are combined with the factor 31, consistent with equals. For example, hashes
            // 1, 2 and 3 give (31*1+2)*31+3 = 1026.
            var result = paymentUrl.hashCode()
            result = 31 * result + failureRegex.hashCode()
            result = 31 * result + successRegex.hashCode()
            return result
        }


        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The write order is URL, failure pattern, success pattern, and createFromParcel reads
            // positionally in that same order.
            dest.writeString(paymentUrl)
            dest.writeString(failureRegex)
            dest.writeString(successRegex)
        }

        private class FrozenCartPaymentParameterCreator : Parcelable.Creator<FrozenCartPaymentParameter> {
            override fun createFromParcel(parcel: Parcel): FrozenCartPaymentParameter {
                // Each !! throws NullPointerException if a string slot reads back as null.
                return FrozenCartPaymentParameter(
                    paymentUrl = parcel.readString()!!,
                    failureRegex = parcel.readString()!!,
                    successRegex = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FrozenCartPaymentParameter?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FrozenCartPaymentParameter> = FrozenCartPaymentParameterCreator()
        }
    }

    /**
     * Starts idle, requesting the finished page.
     */
    object FinishedParameter : OrderPipeParameter() {
        override fun describeContents() = 0

        /**
         * Writes the same placeholder int as the other singleton variants.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        private class FinishedParameterCreator : Parcelable.Creator<FinishedParameter> {
            override fun createFromParcel(parcel: Parcel): FinishedParameter {
                parcel.readInt()
                return FinishedParameter
            }

            override fun newArray(size: Int): Array<FinishedParameter?> {
                return arrayOfNulls(size)
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<FinishedParameter> = FinishedParameterCreator()
    }
}
