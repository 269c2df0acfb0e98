/*
 * Carries a summary of an order and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the seven fields in one fixed order, and that
 * order must stay the same in both.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Order implements Parcelable {

	public int operationId = 0;
	public float totalAmount = 0;
	public String fullName;
	public String creationDate;
	public String operationCode;
	public int commandeState = 0;
	public int itemsCount = 0;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(operationId);
		parcel.writeFloat(totalAmount);
		parcel.writeString(fullName);
		parcel.writeString(creationDate);
		parcel.writeString(operationCode);
		parcel.writeInt(commandeState);
		parcel.writeInt(itemsCount);
	}

	/**
	 * Android finds this static CREATOR field by name to rebuild Order objects and arrays of them
	 * from a Parcel.
	 */
	public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
		@Override
		public Order createFromParcel(Parcel parcel) {
			return new Order(parcel);
		}

		@Override
		public Order[] newArray(int size) {
			return new Order[size];
		}
	};

	public Order() {
		super();
	}

	/**
	 * Reads must follow writeToParcel exactly: int, float, three strings, int, int. Any change in
	 * order shifts every later field.
	 */
	public Order(Parcel parcel) {
		super();
		operationId = parcel.readInt();
		totalAmount = parcel.readFloat();
		fullName = parcel.readString();
		creationDate = parcel.readString();
		operationCode = parcel.readString();
		commandeState = parcel.readInt();
		itemsCount = parcel.readInt();
	}

}
