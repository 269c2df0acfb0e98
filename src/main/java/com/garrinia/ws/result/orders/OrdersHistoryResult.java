/*
 * Carries an order-history result, with archived and recent orders, and lets every part of it
 * cross Android process or component boundaries as a Parcel. OrdersHistory holds two typed lists,
 * and each element flattens its nested objects in turn. Each class's Parcel constructor reads
 * fields in exactly the order its writeToParcel writes them, because a Parcel has no field names,
 * only a byte stream. Adding, removing or reordering a field on one side without the other shifts
 * every later read. A read that is shifted this way yields wrong values or fails.
 */
package com.garrinia.ws.result.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;
import java.util.Date;

public class OrdersHistoryResult extends WsMsgResult {
	/**
	 * Payload of the result; it is not written to any Parcel by this class itself, only through
	 * OrdersHistory's own writeToParcel.
	 */
	public OrdersHistory datas;

	// Liste des statuts possible

	public static final int STATUS_VALIDATE = 0; // commande en cours de validation
	public static final int STATUS_WAIT_RECEPTION_VP = 1;
	public static final int STATUS_PREPARED = 2; // commande en cours de preparation
	public static final int STATUS_SHIPPED = 3; // commande expediee
	public static final int STATUS_SHIPPED_PARTIAL = 4; // Expédiée partiellement
	public static final int STATUS_CANCELED = 5; // Commande annulée
	public static final int STATUS_RETURNED = 6; // Retournée
	public static final int STATUS_DELIVERED_PARTIAL = 7; // Partiellement livrée
	public static final int STATUS_NOT_DELIVERED = 8;
	public static final int STATUS_DELIVERED = 9; // Commande livrée
	/**
	 * Highest code; an int outside 0..10 matches none of these constants.
	 */
	public static final int STATUS_UNKNOWN = 10;

	/**
	 * Groups the two order lists; they are flattened archive first, then recent, and read back in
	 * that same order.
	 */
	public static class OrdersHistory implements Parcelable {
		public ArrayList<OrderArchive> archive;
		public ArrayList<OrderRecent> recent;

		public OrdersHistory(Parcel in) {
			// createTypedArrayList builds elements through the given CREATOR, so no class name is
			// stored per element; a list written as null comes back as null rather than empty.
			archive = in.createTypedArrayList(OrderArchive.CREATOR);
			recent = in.createTypedArrayList(OrderRecent.CREATOR);
		}

		public static final Creator<OrdersHistory> CREATOR = new Creator<OrdersHistory>() {
			@Override
			public OrdersHistory createFromParcel(Parcel in) {
				return new OrdersHistory(in);
			}

			@Override
			public OrdersHistory[] newArray(int size) {
				return new OrdersHistory[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeTypedList pairs with createTypedArrayList above; swapping these two calls would
			// make archived entries be parsed with OrderRecent's layout.
			dest.writeTypedList(archive);
			dest.writeTypedList(recent);
		}
	}

	/**
	 * An archived order: operation, id, status, amount, marketplace details and two flag-plus-info
	 * pairs for past orders, ending with the order date.
	 */
	public static class OrderArchive implements Parcelable {
		public OrderOperation operation;
		public Long orderId;
		public int status;
		public double totalAmount;
		public String urlOrder;
		public boolean isMkp;
		public MkpInfo mkpInfo;
		public boolean canBeReturned;
		public boolean eligibleToRegain;
		public boolean isPrivaliaPastOrder;
		public PastOrderInfo privaliaPastOrderInfos;
		public boolean isVexPastOrder;
		public PastOrderInfo vexPastOrderInfos;
		public Date orderDate;

		public OrderArchive(Parcel in) {
			// readParcelable needs a class loader to rebuild the nested class from the name that
			// writeParcelable stored; a null written on the other side reads back as null.
			operation = in.readParcelable(OrderOperation.class.getClassLoader());
			// readLong always yields a value, so the boxed field is never null after unparcelling.
			orderId = in.readLong();
			status = in.readInt();
			totalAmount = in.readDouble();
			urlOrder = in.readString();
			// Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
			// true.
			isMkp = in.readByte() != 0;
			mkpInfo = in.readParcelable(MkpInfo.class.getClassLoader());
			canBeReturned = in.readByte() != 0;
			eligibleToRegain = in.readByte() != 0;
			isPrivaliaPastOrder = in.readByte() != 0;
			privaliaPastOrderInfos = in.readParcelable(PastOrderInfo.class.getClassLoader());
			isVexPastOrder = in.readByte() != 0;
			vexPastOrderInfos = in.readParcelable(PastOrderInfo.class.getClassLoader());
			// Date goes through Java serialization, so a null date survives the round trip.
			orderDate = (Date) in.readSerializable();
		}

		public static final Creator<OrderArchive> CREATOR = new Creator<OrderArchive>() {
			@Override
			public OrderArchive createFromParcel(Parcel in) {
				return new OrderArchive(in);
			}

			@Override
			public OrderArchive[] newArray(int size) {
				return new OrderArchive[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Example of the ordering rule: operation is written first and orderId second. If the
			// constructor read the long first, it would consume the bytes of the operation
			// instead.
			dest.writeParcelable(operation, flags);
			// writeLong unboxes orderId, so this field must hold a value when the object is
			// written.
			dest.writeLong(orderId);
			dest.writeInt(status);
			dest.writeDouble(totalAmount);
			dest.writeString(urlOrder);
			dest.writeByte((byte) (isMkp ? 1 : 0));
			dest.writeParcelable(mkpInfo, flags);
			dest.writeByte((byte) (canBeReturned ? 1 : 0));
			dest.writeByte((byte) (eligibleToRegain ? 1 : 0));
			dest.writeByte((byte) (isPrivaliaPastOrder ? 1 : 0));
			dest.writeParcelable(privaliaPastOrderInfos, flags);
			dest.writeByte((byte) (isVexPastOrder ? 1 : 0));
			dest.writeParcelable(vexPastOrderInfos, flags);
			dest.writeSerializable(orderDate);
		}
	}

	/**
	 * A recent order. It shares many fields with OrderArchive but in a different wire order, so
	 * the two layouts cannot be read with each other's constructor.
	 */
	public static class OrderRecent implements Parcelable {
		public OrderComplementaryInfo complementaryInfo;
		public Integer frise;
		public boolean physicalOrder;
		public OrderOperation operation;
		public Date orderDate;
		public Long orderId;
		public String urlOrder;
		public int status;
		public double totalAmount;
		public boolean isMkp;
		public MkpInfo mkpInfo;
		public boolean canBeReturned;
		public boolean eligibleToRegain;

		public OrderRecent(Parcel in) {
			complementaryInfo = in.readParcelable(OrderComplementaryInfo.class.getClassLoader());
			// frise is a nullable Integer, so it is sent with writeSerializable instead of
			// writeInt, which keeps null distinct from 0.
			frise = (Integer) in.readSerializable();
			physicalOrder = in.readByte() != 0;
			operation = in.readParcelable(OrderOperation.class.getClassLoader());
			orderDate = (Date) in.readSerializable();
			// As in OrderArchive, readLong fills orderId with a non-null value.
			orderId = in.readLong();
			urlOrder = in.readString();
			status = in.readInt();
			totalAmount = in.readDouble();
			isMkp = in.readByte() != 0;
			mkpInfo = in.readParcelable(MkpInfo.class.getClassLoader());
			canBeReturned = in.readByte() != 0;
			eligibleToRegain = in.readByte() != 0;
		}

		public static final Creator<OrderRecent> CREATOR = new Creator<OrderRecent>() {
			@Override
			public OrderRecent createFromParcel(Parcel in) {
				return new OrderRecent(in);
			}

			@Override
			public OrderRecent[] newArray(int size) {
				return new OrderRecent[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Must mirror the constructor field for field: complementaryInfo, frise,
			// physicalOrder, operation, orderDate, orderId, urlOrder, status, totalAmount, isMkp,
			// mkpInfo, canBeReturned, eligibleToRegain.
			dest.writeParcelable(complementaryInfo, flags);
			dest.writeSerializable(frise);
			dest.writeByte((byte) (physicalOrder ? 1 : 0));
			dest.writeParcelable(operation, flags);
			dest.writeSerializable(orderDate);
			// writeLong unboxes orderId, so a null here cannot be written.
			dest.writeLong(orderId);
			dest.writeString(urlOrder);
			dest.writeInt(status);
			dest.writeDouble(totalAmount);
			dest.writeByte((byte) (isMkp ? 1 : 0));
			dest.writeParcelable(mkpInfo, flags);
			dest.writeByte((byte) (canBeReturned ? 1 : 0));
			dest.writeByte((byte) (eligibleToRegain ? 1 : 0));
		}
	}

	/**
	 * Date ranges, validity and usage texts attached to a recent order; each Date and the Integer
	 * go through serialization, so nulls are kept.
	 */
	public static class OrderComplementaryInfo implements Parcelable {
		public Date startDate;
		public Date endDate;
		public String msgDate;
		public Date validityDate;
		public String msgValidity;
		public String usability;
		public String msgUsability;
		public String operationName;
		public String srmMessage;
		public String adressName;

		/**
		 * Boxed so that an absent value stays null instead of becoming 0.
		 */
		public Integer dayLeft;

		public OrderComplementaryInfo(Parcel in) {
			startDate = (Date) in.readSerializable();
			endDate = (Date) in.readSerializable();
			msgDate = in.readString();
			validityDate = (Date) in.readSerializable();
			msgValidity = in.readString();
			usability = in.readString();
			msgUsability = in.readString();
			operationName = in.readString();
			srmMessage = in.readString();
			adressName = in.readString();
			// Last field read; it pairs with the final writeSerializable in writeToParcel.
			dayLeft = (Integer) in.readSerializable();
		}

		public static final Creator<OrderComplementaryInfo> CREATOR = new Creator<OrderComplementaryInfo>() {
			@Override
			public OrderComplementaryInfo createFromParcel(Parcel in) {
				return new OrderComplementaryInfo(in);
			}

			@Override
			public OrderComplementaryInfo[] newArray(int size) {
				return new OrderComplementaryInfo[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(startDate);
			dest.writeSerializable(endDate);
			dest.writeString(msgDate);
			dest.writeSerializable(validityDate);
			dest.writeString(msgValidity);
			dest.writeString(usability);
			dest.writeString(msgUsability);
			dest.writeString(operationName);
			dest.writeString(srmMessage);
			dest.writeString(adressName);
			dest.writeSerializable(dayLeft);
		}
	}

	/**
	 * Operation summary shared by archived and recent orders; only id is a primitive, and all the
	 * other fields are strings that may be null.
	 */
	public static class OrderOperation implements Parcelable {
		public String banner;
		public int id;
		public String logo;
		public String name;
		public String code;

		public OrderOperation(Parcel in) {
			banner = in.readString();
			// readInt pairs with writeInt in writeToParcel; this field falls between banner and
			// logo in both methods.
			id = in.readInt();
			logo = in.readString();
			name = in.readString();
			code = in.readString();
		}

		public static final Creator<OrderOperation> CREATOR = new Creator<OrderOperation>() {
			@Override
			public OrderOperation createFromParcel(Parcel in) {
				return new OrderOperation(in);
			}

			@Override
			public OrderOperation[] newArray(int size) {
				return new OrderOperation[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(banner);
			dest.writeInt(id);
			dest.writeString(logo);
			dest.writeString(name);
			dest.writeString(code);

		}
	}

	/**
	 * Marketplace details of an order; every field except isMonoProduct is a String, including the
	 * dates and status.
	 */
	public static class MkpInfo implements Parcelable {
		public String orderNumber;
		public boolean isMonoProduct;
		public String merchantName;
		/**
		 * A free-form String, separate from the int status codes declared on the outer class.
		 */
		public String status;
		public String repaymentStatus;
		public String returnStatus;
		public String shippingDate;
		public String estimatedDeliveryDateMin;
		public String estimatedDeliveryDateMax;
		public String coverImage;
		public String profileImage;

		public MkpInfo(Parcel in) {
			orderNumber = in.readString();
			// Same one-byte encoding as the other booleans: 1 for true, 0 for false.
			isMonoProduct = in.readByte() != 0;
			merchantName = in.readString();
			status = in.readString();
			repaymentStatus = in.readString();
			returnStatus = in.readString();
			shippingDate = in.readString();
			estimatedDeliveryDateMin = in.readString();
			estimatedDeliveryDateMax = in.readString();
			coverImage = in.readString();
			profileImage = in.readString();
		}

		public static final Creator<MkpInfo> CREATOR = new Creator<MkpInfo>() {
			@Override
			public MkpInfo createFromParcel(Parcel in) {
				return new MkpInfo(in);
			}

			@Override
			public MkpInfo[] newArray(int size) {
				return new MkpInfo[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(orderNumber);
			dest.writeByte((byte) (isMonoProduct ? 1 : 0));
			dest.writeString(merchantName);
			dest.writeString(status);
			dest.writeString(repaymentStatus);
			dest.writeString(returnStatus);
			dest.writeString(shippingDate);
			dest.writeString(estimatedDeliveryDateMin);
			dest.writeString(estimatedDeliveryDateMax);
			dest.writeString(coverImage);
			dest.writeString(profileImage);
		}
	}

	/**
	 * Brands and order id of a past order; OrderArchive uses this class for both of its past-order
	 * info fields.
	 */
	public static class PastOrderInfo implements Parcelable {
		public String brands;
		public String orderId;

		public PastOrderInfo(Parcel in) {
			brands = in.readString();
			// orderId here is a String, unlike the Long orderId fields on the order classes.
			orderId = in.readString();
		}

		public static final Creator<PastOrderInfo> CREATOR = new Creator<PastOrderInfo>() {
			@Override
			public PastOrderInfo createFromParcel(Parcel in) {
				return new PastOrderInfo(in);
			}

			@Override
			public PastOrderInfo[] newArray(int size) {
				return new PastOrderInfo[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// brands is written before orderId, matching the constructor's read order.
			dest.writeString(brands);
			dest.writeString(orderId);
		}
	}
}
