/*
 * Seller name and link carried inside a terms-of-sales item, made Parcelable so it can travel in
 * intent extras. writeToParcel and the private parcel constructor must keep the same field order,
 * name then link, or the two values swap on read.
 */
package com.garrinia.marketplace.purchase.cgv.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SellerWsItem implements Parcelable {

	@SuppressWarnings("unused")
	public String name;
	@SuppressWarnings("unused")
	public String link;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(link);
	}

	public static final Parcelable.Creator<SellerWsItem> CREATOR = new Parcelable.Creator<SellerWsItem>() {
		public SellerWsItem createFromParcel(Parcel in) {
			return new SellerWsItem(in);
		}

		public SellerWsItem[] newArray(int size) {
			return new SellerWsItem[size];
		}
	};

	private SellerWsItem(Parcel in) {
		name = in.readString();
		link = in.readString();
	}
}
