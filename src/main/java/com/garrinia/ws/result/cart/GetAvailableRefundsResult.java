/*
 * Response whose datas holds a voucher-eligibility flag and a list of available refunds, made
 * Parcelable so it can travel in a Bundle or Intent. The flag is written first and the refund list
 * second, and the list is rebuilt with Refund.CREATOR.
 */
package com.garrinia.ws.result.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.Refund;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetAvailableRefundsResult extends WsMsgResult {
	public AvailableRefundsResult datas;

	public static class AvailableRefundsResult implements Parcelable {
		public boolean isEligibleVoucher;
		public ArrayList<Refund> refunds;

		public static final Creator<AvailableRefundsResult> CREATOR = new Creator<AvailableRefundsResult>() {
			@Override
			public AvailableRefundsResult createFromParcel(Parcel in) {
				return new AvailableRefundsResult(in);
			}

			@Override
			public AvailableRefundsResult[] newArray(int size) {
				return new AvailableRefundsResult[size];
			}
		};

		public AvailableRefundsResult() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Parcel has no boolean field here, so the flag is stored as a byte, 1 for true and 0
			// for false; the constructor treats any nonzero byte as true.
			dest.writeByte((byte) (isEligibleVoucher ? 1 : 0));
			dest.writeTypedList(refunds);
		}

		public AvailableRefundsResult(Parcel in) {
			isEligibleVoucher = in.readByte() != 0;
			refunds = in.createTypedArrayList(Refund.CREATOR);
		}
	}
}
