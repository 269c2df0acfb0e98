/*
 * Response listing a member's subscriptions as an array of Parcelable entries. Each entry carries
 * three text fields and four int fields, along with constants that this code only declares.
 * writeToParcel writes the strings and then the ints, and the Parcel constructor reads them back
 * in the same order.
 */
package com.garrinia.ws.result.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.result.WsMsgResult;

public class GetSubscriptionsResult extends WsMsgResult {

	public MemberSubscription[] datas;

	public static class MemberSubscription implements Parcelable {
		public String name;
		public String frequency;
		public String description;

		public int groupId;
		public int state;
		public int subscriptionId;
		public int typologySubDetailId;

		/**
		 * Apart from SUBSCRIPTION_ACTIF, which is 0, the flag-style constants in this class are
		 * distinct powers of two, so each one occupies its own bit. For example, 16 is 1<<4 and
		 * 512 is 1<<9.
		 */
		public static final int SUBSCRIPTION_ACTIF = 0;
		public static final int SUBSCRIPTION_MAIL = 256;

		/**
		 * The group ids run from 1 to 5 and are plain sequential values rather than bits, so
		 * OR-ing two of them overlaps; for example, 1|2 gives 3, which is the emails group id.
		 */
		public static final int GROUPE_ANNONCES_DES_VENTES_ID = 1;
		public static final int GROUPE_NEWSLETTERS_THEMATIQUES_ID = 2;
		public static final int GROUPE_EMAILS_ID = 3;
		public static final int GROUPE_ALERTS_MARQUES_ID = 4;
		public static final int CUSTOM_EXPERIENCE_ID = 5;
		public static final int DAILY_FREQUENCY = 2;
		public static final int WEEKLY_FREQUENCY = 4;

		public static final int OPENING_DAY_RECEPTION = 16;
		public static final int DAY_BEFORE_RECEPTION = 8;
		public static final int OPENING_DAY_AND_DAY_BEFORE_RECEPTION = 512;

		public static final int ALL_SAlES_CATEGORIES = 32;
		public static final int FILTERED_SALES_CATEGORIES = 64;

		public static final int MOBILE_NOTIFICATION = 128;

		public static final Creator<MemberSubscription> CREATOR = new Creator<MemberSubscription>() {
			@Override
			public MemberSubscription createFromParcel(Parcel in) {
				return new MemberSubscription(in);
			}

			@Override
			public MemberSubscription[] newArray(int size) {
				return new MemberSubscription[size];
			}
		};

		public MemberSubscription() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The order must match the Parcel constructor: name, frequency and description as
			// strings, then groupId, state, subscriptionId and typologySubDetailId as ints.
			dest.writeString(name);
			dest.writeString(frequency);
			dest.writeString(description);
			dest.writeInt(groupId);
			dest.writeInt(state);
			dest.writeInt(subscriptionId);
			dest.writeInt(typologySubDetailId);
		}

		public MemberSubscription(Parcel in) {
			name = in.readString();
			frequency = in.readString();
			description = in.readString();
			groupId = in.readInt();
			state = in.readInt();
			subscriptionId = in.readInt();
			typologySubDetailId = in.readInt();
		}
	}
}
