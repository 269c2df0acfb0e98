/*
 * Wraps a response whose datas groups cross-sell suggestions by cart operation: a named
 * CartCrossSell holds a list of CartOperationCrossSell, and each pairs an Operation with its
 * product families. Both nested types are Parcelable. The cart list is parcelled through
 * CartOperationCrossSell.CREATOR, which in turn parcels its families through
 * ProductFamily.CREATOR, so the whole tree travels in one Parcel.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class CartCrossSellResult extends WsMsgResult {

	public CartCrossSell datas;

	public static class CartCrossSell implements android.os.Parcelable {

		public String name;
		public ArrayList<CartOperationCrossSell> cart;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.name);
			// writeTypedList writes a length and then each element, and it records a null list so
			// that createTypedArrayList gives back null rather than an empty list.
			dest.writeTypedList(cart);
		}

		public CartCrossSell(Parcel in) {
			this.name = in.readString();
			this.cart = in.createTypedArrayList(CartOperationCrossSell.CREATOR);
		}

		public static final Parcelable.Creator<CartCrossSell> CREATOR = new Parcelable.Creator<CartCrossSell>() {
			public CartCrossSell createFromParcel(Parcel source) {
				return new CartCrossSell(source);
			}

			public CartCrossSell[] newArray(int size) {
				return new CartCrossSell[size];
			}
		};
	}

	public static class CartOperationCrossSell implements Parcelable {
		public Operation operation;
		public ArrayList<ProductFamily> productFamilies;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeParcelable stores the operation's class name, so readParcelable needs a class
			// loader that can load Operation to rebuild it.
			dest.writeParcelable(this.operation, flags);
			dest.writeTypedList(productFamilies);
		}

		public CartOperationCrossSell(Parcel in) {
			this.operation = in.readParcelable(Operation.class.getClassLoader());
			this.productFamilies = in.createTypedArrayList(ProductFamily.CREATOR);
		}

		public static final Creator<CartOperationCrossSell> CREATOR = new Creator<CartOperationCrossSell>() {
			@Override
			public CartOperationCrossSell createFromParcel(Parcel source) {
				return new CartOperationCrossSell(source);
			}

			@Override
			public CartOperationCrossSell[] newArray(int size) {
				return new CartOperationCrossSell[size];
			}
		};
	}

}
