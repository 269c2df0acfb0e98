/*
 * Holds shared address fields for Parcelable address types, with a helper that joins the street
 * lines. Its Parcel code is extended by subclasses, which call super first on both sides so their
 * own fields follow the base block. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public abstract class BaseAddress implements Parcelable {

	public String memberId;
	public String lastName;
	public String firstName;
	public String address1;
	public String address2;
	public String address3;
	public String zipCode;
	public String city;
	public String digicode;
	public Integer floor;
	public String state;
	public int countryId;
	public String countryName;
	public String companyName;
	public String telephone;
	public String email;
	public boolean isCustomCity;

	/**
	 * Joins address1 with address2 and address3, adding each after a single space only when it is
	 * non-empty. For example, "5 Main St", "" and "Bldg B" give "5 Main St Bldg B".
	 */
	public String getAddress() {
		StringBuilder address = new StringBuilder();
		address.append(address1);
		if (!TextUtils.isEmpty(address2)) {
			address.append(" ").append(address2);
		}
		if (!TextUtils.isEmpty(address3)) {
			address.append(" ").append(address3);
		}
		return address.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.memberId);
		dest.writeString(this.lastName);
		dest.writeString(this.firstName);
		dest.writeString(this.address1);
		dest.writeString(this.address2);
		dest.writeString(this.address3);
		dest.writeString(this.zipCode);
		dest.writeString(this.city);
		dest.writeString(this.digicode);
		// writeValue on the boxed floor keeps a null floor null across the round trip, which
		// writeInt could not do.
		dest.writeValue(this.floor);
		dest.writeString(this.state);
		dest.writeInt(this.countryId);
		dest.writeString(this.countryName);
		dest.writeString(this.companyName);
		dest.writeString(this.telephone);
		dest.writeString(this.email);
		// The boolean is stored as one byte, 1 or 0. The reader treats only 1 as true.
		dest.writeByte((byte) (this.isCustomCity ? 1 : 0));
	}

	public BaseAddress() {
	}

	public BaseAddress(Parcel in) {
		this.memberId = in.readString();
		this.lastName = in.readString();
		this.firstName = in.readString();
		this.address1 = in.readString();
		this.address2 = in.readString();
		this.address3 = in.readString();
		this.zipCode = in.readString();
		this.city = in.readString();
		this.digicode = in.readString();
		this.floor = (Integer) in.readValue(Integer.class.getClassLoader());
		this.state = in.readString();
		this.countryId = in.readInt();
		this.countryName = in.readString();
		this.companyName = in.readString();
		this.telephone = in.readString();
		this.email = in.readString();
		this.isCustomCity = in.readByte() == 1;
	}
}
