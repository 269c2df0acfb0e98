/*
 * Represents an address tied to a cart. It adds a cart id and an address type to the base fields
 * and parcels them after the base block.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class CartAddress extends BaseAddress {

	public int cartId;
	public int addressType;

	/**
	 * Any other case falls back to first and last name joined by a space, so a type 4 address with
	 * an empty company name still shows the person's name.
	 */
	public String getAddressName() {
		// address type 4 shows the company name when one is set
		if (addressType == 4 && !TextUtils.isEmpty(companyName)) {
			return companyName;
		} else {
			return firstName + " " + lastName;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(this.cartId);
		dest.writeInt(this.addressType);
	}

	public CartAddress() {
	}

	public CartAddress(Parcel in) {
		super(in);
		this.cartId = in.readInt();
		this.addressType = in.readInt();
	}

	/**
	 * Required by Parcelable. It rebuilds through the Parcel constructor, which reads the base
	 * fields first.
	 */
	public static final Parcelable.Creator<CartAddress> CREATOR = new Parcelable.Creator<CartAddress>() {
		@Override
		public CartAddress createFromParcel(Parcel source) {
			return new CartAddress(source);
		}

		@Override
		public CartAddress[] newArray(int size) {
			return new CartAddress[size];
		}
	};
}
