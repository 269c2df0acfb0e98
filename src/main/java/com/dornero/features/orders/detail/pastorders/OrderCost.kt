/*
 * Holds one price entry of an order, mapped from JSON by Gson names and passed between Android
 * components as a Parcelable; writeToParcel and the creator must keep the same field order.
 */
package com.dornero.features.orders.detail.pastorders

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * OrderCost gives detailed information about the price of an order
 *
 * @property value Price
 * @property description Role of the price
 */
@Keep
data class OrderCost(
  @SerializedName("Value")
  val value: Double?,
  @SerializedName("Description")
  val description: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // A flag int marks null, since writeDouble cannot: 4.5 writes 1 then 4.5, while null writes
    // only 0.
    value?.let {
      out.writeInt(1)
      out.writeDouble(value)
    } ?: run {
      out.writeInt(0)
    }
    out.writeString(description)
  }

  private class OrderCostParcelCreator : Parcelable.Creator<OrderCost> {
    /**
     * Any nonzero flag means a double follows.
     */
    override fun createFromParcel(parcel: Parcel) = OrderCost(
      value = if (parcel.readInt() != 0) parcel.readDouble() else null,
      description = parcel.readString()
    )
    override fun newArray(size: Int): Array<OrderCost?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderCost> = OrderCostParcelCreator()
  }
}
