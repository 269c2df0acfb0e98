/*
 * Holds a per-operation cart summary: identity, products, delivery window, amounts, taxes and
 * shipping costs. It is Parcelable so it can pass between Android components. The no-arg
 * constructor sets defaults, notably category 1 and the not-defined marker for the remaining
 * amount. equals and hashCode use the same field set, leaving out intermediatePageText,
 * remainingAmountDeliveryOffered, the three shipping cost fields and isEligibleDiscountPrice, so
 * instances that differ only in those fields compare equal. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class CartOperationDetails implements Parcelable {

	/**
	 * Marker for a remaining amount the server did not give. The constructor stores it, so callers
	 * can tell "not given" apart from a real zero amount.
	 */
	public static final float REMAINING_AMOUNT_NOT_DEFINED = -1;

	public int operationId;
	public String operationCode;
	public int category;
	public String operationName;
	public CartProductDetail[] products;
	public boolean showSaving;
	public double economyAmount;
	public String deliveryMessage;
	public String orderWarning;
	public String beginDelivery;
	public String endDelivery;
	public String intermediatePage;
	public int intermediatePageType;
	public String intermediatePageText;
	public double turnover;
	public double operationTotalAmount;
	public double productsTotalAmountTaxFree;
	public float remainingAmountDeliveryOffered;
	public double totalTaxAmount;
	public boolean includedDeliveryFees;
	public double deliveryFees;
	public double deliveryFeesTaxFree;
	public boolean showMemberDeliveryDate;
	public float shippingCostPackage;
	/**
	 * This is a boxed Float, so a missing relay shipping cost stays distinct from 0. The
	 * constructor starts it at null.
	 */
	@Nullable
	public Float shippingCostRelayPackage;
	public boolean isEligibleDiscountPrice;
	public boolean shippingCostIncluded;

	/**
	 * Fields not set here (products, totalTaxAmount, deliveryFees, deliveryFeesTaxFree) keep the
	 * Java defaults of null or 0.
	 */
	public CartOperationDetails() {
		operationId = 0;
		operationCode = null;
		category = 1;
		operationName = null;
		showSaving = false;
		economyAmount = 0;
		deliveryMessage = null;
		orderWarning = null;
		beginDelivery = null;
		endDelivery = null;
		intermediatePage = null;
		intermediatePageType = 0;
		intermediatePageText = null;
		turnover = 0;
		operationTotalAmount = 0;
		productsTotalAmountTaxFree = 0;
		remainingAmountDeliveryOffered = REMAINING_AMOUNT_NOT_DEFINED;
		includedDeliveryFees = false;
		showMemberDeliveryDate = false;
		shippingCostPackage = 0;
		shippingCostRelayPackage = null;
		shippingCostIncluded = false;
		isEligibleDiscountPrice = false;
	}

	public String getOperationCode() {
		return operationCode;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		CartOperationDetails that = (CartOperationDetails) o;

		if (operationId != that.operationId)
			return false;
		if (category != that.category)
			return false;
		if (showSaving != that.showSaving)
			return false;
		if (showMemberDeliveryDate != that.showMemberDeliveryDate)
			return false;
		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// the doubleToLongBits hashing below.
		if (Double.compare(that.economyAmount, economyAmount) != 0)
			return false;
		if (intermediatePageType != that.intermediatePageType)
			return false;
		if (Double.compare(that.turnover, turnover) != 0)
			return false;
		if (Double.compare(that.operationTotalAmount, operationTotalAmount) != 0)
			return false;
		if (Double.compare(that.productsTotalAmountTaxFree, productsTotalAmountTaxFree) != 0)
			return false;
		if (Double.compare(that.totalTaxAmount, totalTaxAmount) != 0)
			return false;
		if (includedDeliveryFees != that.includedDeliveryFees)
			return false;
		if (Double.compare(that.deliveryFees, deliveryFees) != 0)
			return false;
		if (Double.compare(that.deliveryFeesTaxFree, deliveryFeesTaxFree) != 0)
			return false;
		// These string checks handle null: two nulls match, and null against a value does not.
		if (operationCode != null ? !operationCode.equals(that.operationCode) : that.operationCode != null)
			return false;
		if (operationName != null ? !operationName.equals(that.operationName) : that.operationName != null)
			return false;
		// Arrays.equals compares products element by element, in order, using
		// CartProductDetail.equals. Two null arrays match.
		if (!Arrays.equals(products, that.products))
			return false;
		if (deliveryMessage != null ? !deliveryMessage.equals(that.deliveryMessage) : that.deliveryMessage != null)
			return false;
		if (orderWarning != null ? !orderWarning.equals(that.orderWarning) : that.orderWarning != null)
			return false;
		if (beginDelivery != null ? !beginDelivery.equals(that.beginDelivery) : that.beginDelivery != null)
			return false;
		if (endDelivery != null ? !endDelivery.equals(that.endDelivery) : that.endDelivery != null)
			return false;
		return intermediatePage != null ? intermediatePage.equals(that.intermediatePage) : that.intermediatePage == null;

	}

	@Override
	public int hashCode() {
		int result;
		long temp;
		// Builds the usual 31-multiplier hash over exactly the fields equals compares, so equal
		// instances always hash equally.
		result = operationId;
		result = 31 * result + (operationCode != null ? operationCode.hashCode() : 0);
		result = 31 * result + category;
		result = 31 * result + (operationName != null ? operationName.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(products);
		result = 31 * result + (showSaving ? 1 : 0);
		// A double is folded to an int by XORing the high and low 32 bits of its raw bits. For
		// example, 0.0 gives 0 while -0.0 gives 0x80000000.
		temp = Double.doubleToLongBits(economyAmount);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (deliveryMessage != null ? deliveryMessage.hashCode() : 0);
		result = 31 * result + (orderWarning != null ? orderWarning.hashCode() : 0);
		result = 31 * result + (beginDelivery != null ? beginDelivery.hashCode() : 0);
		result = 31 * result + (endDelivery != null ? endDelivery.hashCode() : 0);
		result = 31 * result + (intermediatePage != null ? intermediatePage.hashCode() : 0);
		result = 31 * result + intermediatePageType;
		temp = Double.doubleToLongBits(turnover);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(operationTotalAmount);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(productsTotalAmountTaxFree);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalTaxAmount);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (includedDeliveryFees ? 1 : 0);
		temp = Double.doubleToLongBits(deliveryFees);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(deliveryFeesTaxFree);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (showMemberDeliveryDate ? 1 : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.operationId);
		dest.writeString(this.operationCode);
		dest.writeInt(this.category);
		dest.writeString(this.operationName);
		// writeTypedArray records a null array so that createTypedArray restores null. Each
		// element is written through its own writeToParcel.
		dest.writeTypedArray(this.products, flags);
		dest.writeByte((byte) (this.showSaving ? 1 : 0));
		dest.writeDouble(this.economyAmount);
		dest.writeString(this.deliveryMessage);
		dest.writeString(this.orderWarning);
		dest.writeString(this.beginDelivery);
		dest.writeString(this.endDelivery);
		dest.writeString(this.intermediatePage);
		dest.writeInt(this.intermediatePageType);
		dest.writeString(this.intermediatePageText);
		dest.writeDouble(turnover);
		dest.writeDouble(operationTotalAmount);
		dest.writeDouble(productsTotalAmountTaxFree);
		// writeValue boxes the primitive float and writes it with a type tag, so the reader must
		// use readValue, cast to Float and then unbox.
		dest.writeValue(remainingAmountDeliveryOffered);
		dest.writeDouble(totalTaxAmount);
		dest.writeByte((byte) (includedDeliveryFees ? 1 : 0));
		dest.writeDouble(deliveryFees);
		dest.writeDouble(deliveryFeesTaxFree);
		dest.writeByte((byte) (showMemberDeliveryDate ? 1 : 0));
		dest.writeFloat(shippingCostPackage);
		// writeValue keeps a null relay cost null across the round trip.
		dest.writeValue(shippingCostRelayPackage);
		dest.writeByte((byte) (shippingCostIncluded ? 1 : 0));
		dest.writeByte((byte) (isEligibleDiscountPrice ? 1 : 0));
	}

	/**
	 * Reads in exactly the writeToParcel order. Swapping two fields of the same type on either
	 * side would silently load values into the wrong fields.
	 */
	public CartOperationDetails(Parcel in) {
		this.operationId = in.readInt();
		this.operationCode = in.readString();
		this.category = in.readInt();
		this.operationName = in.readString();
		this.products = in.createTypedArray(CartProductDetail.CREATOR);
		this.showSaving = in.readByte() != 0;
		this.economyAmount = in.readDouble();
		this.deliveryMessage = in.readString();
		this.orderWarning = in.readString();
		this.beginDelivery = in.readString();
		this.endDelivery = in.readString();
		this.intermediatePage = in.readString();
		this.intermediatePageType = in.readInt();
		this.intermediatePageText = in.readString();
		this.turnover = in.readDouble();
		this.operationTotalAmount = in.readDouble();
		this.productsTotalAmountTaxFree = in.readDouble();
		this.remainingAmountDeliveryOffered = (Float) in.readValue(Float.class.getClassLoader());
		this.totalTaxAmount = in.readDouble();
		this.includedDeliveryFees = in.readByte() != 0;
		this.deliveryFees = in.readDouble();
		this.deliveryFeesTaxFree = in.readDouble();
		this.showMemberDeliveryDate = in.readByte() != 0;
		this.shippingCostPackage = in.readFloat();
		this.shippingCostRelayPackage = (Float) in.readValue(Float.class.getClassLoader());
		// The byte is written as 0 or 1, so "== 1" here and "!= 0" elsewhere read the same value.
		this.shippingCostIncluded = in.readByte() == 1;
		this.isEligibleDiscountPrice = (in.readByte() != 0);
	}

	/**
	 * Required by Parcelable. It rebuilds each instance through the Parcel constructor above.
	 */
	public static final Creator<CartOperationDetails> CREATOR = new Creator<CartOperationDetails>() {
		public CartOperationDetails createFromParcel(Parcel source) {
			return new CartOperationDetails(source);
		}

		public CartOperationDetails[] newArray(int size) {
			return new CartOperationDetails[size];
		}
	};
}
