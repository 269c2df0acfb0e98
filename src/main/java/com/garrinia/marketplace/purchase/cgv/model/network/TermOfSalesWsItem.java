/*
 * Terms-of-sales entry holding text content and its sellers, made Parcelable so
 * MktTermsOfSalesActivity can pass lists of it through intent extras. The parcel order is content,
 * then the typed seller list, which is read back with SellerWsItem.CREATOR, and both sides must
 * stay in step.
 */
package com.garrinia.marketplace.purchase.cgv.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TermOfSalesWsItem implements Parcelable {

	@SuppressWarnings("unused")
	public String content;
	@SuppressWarnings("unused")
	public List<SellerWsItem> sellers;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(content);
		dest.writeTypedList(sellers);
	}

	public static final Creator<TermOfSalesWsItem> CREATOR = new Creator<TermOfSalesWsItem>() {
		public TermOfSalesWsItem createFromParcel(Parcel in) {
			return new TermOfSalesWsItem(in);
		}

		public TermOfSalesWsItem[] newArray(int size) {
			return new TermOfSalesWsItem[size];
		}
	};

	private TermOfSalesWsItem(Parcel in) {
		content = in.readString();
		// A null sellers list is written as a null marker and comes back as null from
		// createTypedArrayList.
		sellers = in.createTypedArrayList(SellerWsItem.CREATOR);
	}
}
