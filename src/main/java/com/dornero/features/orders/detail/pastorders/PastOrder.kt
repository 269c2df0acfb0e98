/*
 * Holds one past order as parsed from the web-service JSON through the Gson field names, and
 * flattens it to and from an Android Parcel so it can travel in a Bundle or Intent. writeToParcel
 * emits the fields in declaration order, and PastOrderCreator.createFromParcel reads them back in
 * exactly that order, so the two methods must change together. Each nullable number, list and
 * address is preceded by an int flag, 0 for null and 1 for present, while strings rely on the
 * Parcel's own null handling. Nested items, costs and addresses are written and read by their own
 * writeToParcel and CREATOR, so those formats must stay symmetric too.
 */
package com.dornero.features.orders.detail.pastorders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Past order entity received from WS
 */
@Keep
data class PastOrder(

    @SerializedName("OrderId")
    val orderId: String?,

    @SerializedName("MiraklOrderId")
    val miraklOrderId: String?,

    @SerializedName("CampaignName")
    val campaignName: String?,

    @SerializedName("OrderBrands")
    val orderBrands: String?,

    @SerializedName("OrderDate")
    val orderDate: String?,

    @SerializedName("TotalAmount")
    val totalAmount: Double?,

    @SerializedName("OrderStatus")
    val orderStatus: String?,

    @SerializedName("OrderStatusId")
    val orderStatusId: Int?,

    @SerializedName("ValidationDate")
    val validationDate: String?,

    @SerializedName("DeliveryStartDate")
    val deliveryStartDate: String?,

    @SerializedName("DeliveryEndDate")
    val deliveryEndDate: String?,

    @SerializedName("Items")
    val items: List<PastOrderItem>?,

    @SerializedName("ReturnedItems")
    val returnedItems: List<PastOrderItem>?,

    @SerializedName("ReturnedItemsTotalAmount")
    val returnedItemsTotalAmount: Double?,

    @SerializedName("NetProductAmount")
    val netProductAmount: Double?,

    @SerializedName("OrderCost")
    val orderCost: List<OrderCost>?,

    @SerializedName("DeliveryAddress")
    val deliveryAddress: Address?,

    @SerializedName("BillingAddress")
    val billingAddress: Address?,

    @SerializedName("OrderMaintenanceURL")
    val orderMaintenanceURL: String?


) : Parcelable {

    /**
     * Writes a flat record with no field names or version marker, so a reader stays aligned only
     * if it consumes the same primitives in the same order; adding or reordering a write here
     * without mirroring it in createFromParcel shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(this.miraklOrderId)
        out.writeString(this.campaignName)
        out.writeString(this.orderBrands)
        out.writeString(this.orderDate)

        // A Double cannot be written as null, so a 0/1 flag goes first: null becomes a single int
        // 0, while 12.5 becomes int 1 followed by the double 12.5.
        if (this.totalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.totalAmount)
        }

        out.writeString(this.orderStatus)

        if (this.orderStatusId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.orderStatusId)
        }

        out.writeString(this.validationDate)
        out.writeString(this.deliveryStartDate)
        out.writeString(this.deliveryEndDate)

        // Lists are written as flag, count, then each element: a two-item list writes 1, 2 and two
        // item records, and an empty list writes 1, 0, which reads back as an empty list rather
        // than null, since null writes only 0.
        if (this.items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.items.size)
            for (item in this.items) {
                // The same flags are passed on to each nested item.
                item.writeToParcel(out, flags)
            }
        }

        if (this.returnedItems == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.returnedItems.size)
            for (item in this.returnedItems) {
                item.writeToParcel(out, flags)
            }
        }

        if (this.returnedItemsTotalAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.returnedItemsTotalAmount)
        }

        if (this.netProductAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.netProductAmount)
        }

        if (this.orderCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.orderCost.size)
            for (item in this.orderCost) {
                item.writeToParcel(out, flags)
            }
        }

        // The address is nested whole inside this parcel after its flag, so Address's own write
        // and read must consume the same data for the fields after it to line up.
        if (this.deliveryAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.deliveryAddress.writeToParcel(out, flags)
        }

        if (this.billingAddress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.billingAddress.writeToParcel(out, flags)
        }

        // Written last, and createFromParcel reads it last as well.
        out.writeString(this.orderMaintenanceURL)
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors in the flattened form.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kept private and reached only through CREATOR, the field that the Parcelable machinery looks
     * up.
     */
    private class PastOrderCreator : Parcelable.Creator<PastOrder> {
        override fun createFromParcel(parcel: Parcel): PastOrder {

            val orderId: String? = parcel.readString()
            val miraklOrderId: String? = parcel.readString()
            val campaignName: String? = parcel.readString()
            val orderBrands: String? = parcel.readString()
            val orderDate: String? = parcel.readString()

            // The flag read decides whether a double follows; reading the value without first
            // taking the flag would misread the flag's int as part of the number and shift every
            // later field.
            val totalAmount: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            val orderStatus: String? = parcel.readString()

            val orderStatusId: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val validationDate: String? = parcel.readString()
            val deliveryStartDate: String? = parcel.readString()
            val deliveryEndDate: String? = parcel.readString()

            // The size read here pre-sizes the ArrayList and bounds the loop, which calls
            // PastOrderItem.CREATOR once for each element that writeToParcel wrote.
            val items: java.util.ArrayList<PastOrderItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                java.util.ArrayList<PastOrderItem>(size).apply {
                    for (i in 0 until size) {
                        add(PastOrderItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val returnedItems: java.util.ArrayList<PastOrderItem>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                java.util.ArrayList<PastOrderItem>(size).apply {
                    for (i in 0 until size) {
                        add(PastOrderItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val returnedItemsTotalAmount: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            val netProductAmount: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            val orderCost: java.util.ArrayList<OrderCost>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                java.util.ArrayList<OrderCost>(size).apply {
                    for (i in 0 until size) {
                        add(OrderCost.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // Mirrors the flagged address write, handing the parcel to Address.CREATOR only when
            // the flag is nonzero.
            val deliveryAddress = if (parcel.readInt() == 0) {
                null
            } else {
                Address.CREATOR.createFromParcel(parcel)
            }

            val billingAddress = if (parcel.readInt() == 0) {
                null
            } else {
                Address.CREATOR.createFromParcel(parcel)
            }

            val orderMaintenanceUrl: String? = parcel.readString()

            // Arguments are positional, so they must follow the constructor's parameter order;
            // here that order also equals the parcel order.
            return PastOrder(
                orderId,
                miraklOrderId,
                campaignName,
                orderBrands,
                orderDate,
                totalAmount,
                orderStatus,
                orderStatusId,
                validationDate,
                deliveryStartDate,
                deliveryEndDate,
                items,
                returnedItems,
                returnedItemsTotalAmount,
                netProductAmount,
                orderCost,
                deliveryAddress,
                billingAddress,
                orderMaintenanceUrl
            )
        }

        /**
         * Returns an array of the requested size holding only nulls, for callers that unparcel
         * arrays of orders.
         */
        override fun newArray(size: Int): Array<PastOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PastOrder> = PastOrderCreator()
    }
}
