/*
 * Defines the two kinds of parameter the billing screen can receive: an address together with
 * flags for how billing may be edited, or an address alone. Each kind writes its address inline
 * through BillingAddress.writeToParcel rather than as a nested Parcelable, and reads it back with
 * BillingAddress.CREATOR, so the address's class name is not stored.
 */
package com.dornero.router.features.orderpipe.billingview

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.ParcelableParameter

sealed class BillingParameter : ParcelableParameter {

  data class BillingInfoAndViewConfiguration(
    val billingAddress: BillingAddress,
    val isVatCodeEditable: Boolean,
    val isCompanyBillingAvailable: Boolean,
    val isCompanyBilling: Boolean
  ) : BillingParameter() {
    /**
     * Booleans come back as ints, with any nonzero value meaning true. The three flags are read in
     * the order writeToParcel writes them, after the address fields.
     */
    constructor(parcel: Parcel) : this(
      BillingAddress.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0,
      parcel.readInt() != 0,
      parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      billingAddress.writeToParcel(parcel, flags)
      // Each flag is written as 1 or 0, so isVatCodeEditable set to true becomes 1.
      parcel.writeInt(if (isVatCodeEditable) 1 else 0)
      parcel.writeInt(if (isCompanyBillingAvailable) 1 else 0)
      parcel.writeInt(if (isCompanyBilling) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<BillingInfoAndViewConfiguration> {
        override fun createFromParcel(parcel: Parcel): BillingInfoAndViewConfiguration {
          return BillingInfoAndViewConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<BillingInfoAndViewConfiguration?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class AddressSelection(val billingAddress: BillingAddress) : BillingParameter() {
    /**
     * Reads only the address, matching writeToParcel, which writes nothing else.
     */
    constructor(parcel: Parcel) : this(BillingAddress.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      billingAddress.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<AddressSelection> {
        override fun createFromParcel(parcel: Parcel): AddressSelection {
          return AddressSelection(parcel)
        }

        override fun newArray(size: Int): Array<AddressSelection?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
