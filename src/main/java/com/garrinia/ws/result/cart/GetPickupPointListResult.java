/*
 * Response whose datas wraps two Parcelable lists of pickup points, top3 and top10. The wrapper
 * writes top3 and then top10, and its Parcel constructor rebuilds them in that order with
 * PickupPoint.CREATOR.
 */
package com.garrinia.ws.result.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.PickupPoint;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetPickupPointListResult extends WsMsgResult {
	public PickUpPointWrapper datas;

	public static class PickUpPointWrapper implements Parcelable {
		public ArrayList<PickupPoint> top3;
		public ArrayList<PickupPoint> top10;

		public static final Creator<PickUpPointWrapper> CREATOR = new Creator<PickUpPointWrapper>() {
			@Override
			public PickUpPointWrapper createFromParcel(Parcel in) {
				return new PickUpPointWrapper(in);
			}

			@Override
			public PickUpPointWrapper[] newArray(int size) {
				return new PickUpPointWrapper[size];
			}
		};

		public PickUpPointWrapper() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Both lists have the same element type, so swapping the write order without swapping
			// the reads would silently exchange the two lists instead of failing.
			dest.writeTypedList(top3);
			dest.writeTypedList(top10);
		}

		public PickUpPointWrapper(Parcel in) {
			top3 = in.createTypedArrayList(PickupPoint.CREATOR);
			top10 = in.createTypedArrayList(PickupPoint.CREATOR);
		}
	}
}
