/*
 * Response carrying alert filters, each holding a nested list of sub-filters, with both levels
 * made Parcelable so they can be passed between Android components. In each level, writeToParcel
 * and the Parcel constructor must handle fields in exactly the same order. The outer type writes
 * its sub-filter list first and rebuilds it through the inner type's CREATOR.
 */
package com.garrinia.ws.result.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetSubscriptionsAlertFiltersResult extends WsMsgResult {
	/**
	 * All filters
	 */
	public ArrayList<SubscriptionsAlertFilters> datas;

	public static class SubSubscription implements Parcelable {
		public int id;
		public String name;
		public int displayOrderId;
		public int value;

		public static final Creator<SubSubscription> CREATOR = new Creator<SubSubscription>() {
			@Override
			public SubSubscription createFromParcel(Parcel in) {
				return new SubSubscription(in);
			}

			@Override
			public SubSubscription[] newArray(int size) {
				return new SubSubscription[size];
			}
		};

		public SubSubscription() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Field order here must match the Parcel constructor below; reordering one side
			// without the other shifts every later read onto the wrong field.
			dest.writeInt(id);
			dest.writeString(name);
			dest.writeInt(displayOrderId);
			dest.writeInt(value);
		}

		public SubSubscription(Parcel in) {
			id = in.readInt();
			name = in.readString();
			displayOrderId = in.readInt();
			value = in.readInt();
		}
	}

	public static class SubscriptionsAlertFilters implements Parcelable {
		public ArrayList<SubSubscription> subFilters;
		public int id;
		public String name;
		/**
		 * Boxed so the order can stay null; it is written with writeValue, which records the type
		 * and accepts null, unlike writeInt.
		 */
		public Integer displayOrderId;
		public int value;
		public int subscriptions;

		public static final Creator<SubscriptionsAlertFilters> CREATOR = new Creator<SubscriptionsAlertFilters>() {
			@Override
			public SubscriptionsAlertFilters createFromParcel(Parcel in) {
				return new SubscriptionsAlertFilters(in);
			}

			@Override
			public SubscriptionsAlertFilters[] newArray(int size) {
				return new SubscriptionsAlertFilters[size];
			}
		};

		public SubscriptionsAlertFilters() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The sub-filter list goes first, so the constructor must rebuild it first with
			// SubSubscription.CREATOR; a null list is written as a marker and reads back as null.
			dest.writeTypedList(subFilters);
			dest.writeInt(id);
			dest.writeString(name);
			dest.writeValue(displayOrderId);
			dest.writeInt(value);
			dest.writeInt(subscriptions);
		}

		public SubscriptionsAlertFilters(Parcel in) {
			subFilters = in.createTypedArrayList(SubSubscription.CREATOR);
			id = in.readInt();
			name = in.readString();
			// readValue needs a class loader to rebuild the Integer written by writeValue, and a
			// null that was written comes back as null.
			displayOrderId = (Integer) in.readValue(Integer.class.getClassLoader());
			value = in.readInt();
			subscriptions = in.readInt();
		}
	}
}
