/*
 * Holds sixteen payment values for an x3 and an x4 variant, twelve floats and four boolean flags,
 * and carries them through Android Parcels. writeToParcel and the Parcel constructor mirror each
 * other, using one fixed order so that CREATOR can rebuild an equal copy. equals and hashCode
 * cover the same sixteen fields. That lets Product include this object in its own equality check.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentProductInfo implements Parcelable {
  /**
   * Android rebuilds instances through CREATOR. createFromParcel delegates to the Parcel
   * constructor, and newArray only allocates an array of null slots.
   */
  public static final Creator<PaymentProductInfo> CREATOR = new Creator<PaymentProductInfo>() {
    @Override
    public PaymentProductInfo createFromParcel(Parcel in) {
      return new PaymentProductInfo(in);
    }

    @Override
    public PaymentProductInfo[] newArray(int size) {
      return new PaymentProductInfo[size];
    }
  };
  /**
   * The empty constructor leaves every float at 0 and every flag false, and callers then fill the
   * public fields directly.
   */
  public PaymentProductInfo() {
  }
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PaymentProductInfo that = (PaymentProductInfo) o;

    // Float.compare is used instead of == so that a NaN field equals itself and 0.0f is told apart
    // from -0.0f. This keeps equals reflexive even when a value is NaN.
    if (Float.compare(that.x3MonthlyPayment, x3MonthlyPayment) != 0) return false;
    if (Float.compare(that.x3FirstPayment, x3FirstPayment) != 0) return false;
    if (Float.compare(that.x4MonthlyPayment, x4MonthlyPayment) != 0) return false;
    if (Float.compare(that.x4FirstPayment, x4FirstPayment) != 0) return false;
    if (Float.compare(that.x3Cost, x3Cost) != 0) return false;
    if (Float.compare(that.x4Cost, x4Cost) != 0) return false;
    if (isActive3xPayment != that.isActive3xPayment) return false;
    if (isActive4xPayment != that.isActive4xPayment) return false;
    if (showInactive3x4x != that.showInactive3x4x) return false;
    if (isApplicableFreeOfCharge != that.isApplicableFreeOfCharge) return false;
    if (Float.compare(that.cBx3CartAmountMin, cBx3CartAmountMin) != 0) return false;
    if (Float.compare(that.cBx4CartAmountMin, cBx4CartAmountMin) != 0) return false;
    if (Float.compare(that.cBx3CartAmountMax, cBx3CartAmountMax) != 0) return false;
    if (Float.compare(that.cBx4CartAmountMax, cBx4CartAmountMax) != 0) return false;
    if (Float.compare(that.x3TotalAmount, x3TotalAmount) != 0) return false;
    return Float.compare(that.x4TotalAmount, x4TotalAmount) == 0;

  }

  @Override
  public int hashCode() {
    // Each field is folded in with the multiply-by-31 chain, with int overflow simply wrapping. A
    // zero float contributes 0 instead of its bits. Because -0.0f != +0.0f is false, -0.0f also
    // contributes 0. That can only make objects that equals separates share a hash, never give
    // equal objects different hashes. Example: with every float 0 and every flag false, result
    // stays 0 through all sixteen steps.
    int result = (x3MonthlyPayment != +0.0f ? Float.floatToIntBits(x3MonthlyPayment) : 0);
    result = 31 * result + (x3FirstPayment != +0.0f ? Float.floatToIntBits(x3FirstPayment) : 0);
    result = 31 * result + (x4MonthlyPayment != +0.0f ? Float.floatToIntBits(x4MonthlyPayment) : 0);
    result = 31 * result + (x4FirstPayment != +0.0f ? Float.floatToIntBits(x4FirstPayment) : 0);
    result = 31 * result + (x3Cost != +0.0f ? Float.floatToIntBits(x3Cost) : 0);
    result = 31 * result + (x4Cost != +0.0f ? Float.floatToIntBits(x4Cost) : 0);
    // Booleans fold in as 1 or 0, in the same order that equals checks them.
    result = 31 * result + (isActive3xPayment ? 1 : 0);
    result = 31 * result + (isActive4xPayment ? 1 : 0);
    result = 31 * result + (showInactive3x4x ? 1 : 0);
    result = 31 * result + (isApplicableFreeOfCharge ? 1 : 0);
    result = 31 * result + (cBx3CartAmountMin != +0.0f ? Float.floatToIntBits(cBx3CartAmountMin) : 0);
    result = 31 * result + (cBx4CartAmountMin != +0.0f ? Float.floatToIntBits(cBx4CartAmountMin) : 0);
    result = 31 * result + (cBx3CartAmountMax != +0.0f ? Float.floatToIntBits(cBx3CartAmountMax) : 0);
    result = 31 * result + (cBx4CartAmountMax != +0.0f ? Float.floatToIntBits(cBx4CartAmountMax) : 0);
    result = 31 * result + (x3TotalAmount != +0.0f ? Float.floatToIntBits(x3TotalAmount) : 0);
    result = 31 * result + (x4TotalAmount != +0.0f ? Float.floatToIntBits(x4TotalAmount) : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The write order here is the wire format, and the Parcel constructor reads back in exactly this
   * sequence. Adding, removing or reordering a field must be done in both places, or every later
   * value is read from the wrong position.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(this.x3MonthlyPayment);
    dest.writeFloat(this.x3FirstPayment);
    dest.writeFloat(this.x4MonthlyPayment);
    dest.writeFloat(this.x4FirstPayment);
    dest.writeFloat(this.x3Cost);
    dest.writeFloat(this.x4Cost);
    // Each boolean goes out as one byte: 1 for true, 0 for false.
    dest.writeByte((byte) (this.isActive3xPayment ? 1 : 0));
    dest.writeByte((byte) (this.isActive4xPayment ? 1 : 0));
    dest.writeByte((byte) (this.showInactive3x4x ? 1 : 0));
    dest.writeByte((byte) (this.isApplicableFreeOfCharge ? 1 : 0));
    dest.writeFloat(this.cBx3CartAmountMin);
    dest.writeFloat(this.cBx4CartAmountMin);
    dest.writeFloat(this.cBx3CartAmountMax);
    dest.writeFloat(this.cBx4CartAmountMax);
    dest.writeFloat(this.x3TotalAmount);
    dest.writeFloat(this.x4TotalAmount);
  }

  public PaymentProductInfo(Parcel in) {
    this.x3MonthlyPayment = in.readFloat();
    this.x3FirstPayment = in.readFloat();
    this.x4MonthlyPayment = in.readFloat();
    this.x4FirstPayment = in.readFloat();
    this.x3Cost = in.readFloat();
    this.x4Cost = in.readFloat();
    // Any nonzero byte reads as true, which matches the 1 or 0 written above.
    this.isActive3xPayment = in.readByte() != 0;
    this.isActive4xPayment = in.readByte() != 0;
    this.showInactive3x4x = in.readByte() != 0;
    this.isApplicableFreeOfCharge = in.readByte() != 0;
    this.cBx3CartAmountMin = in.readFloat();
    this.cBx4CartAmountMin = in.readFloat();
    this.cBx3CartAmountMax = in.readFloat();
    this.cBx4CartAmountMax = in.readFloat();
    this.x3TotalAmount = in.readFloat();
    this.x4TotalAmount = in.readFloat();
  }


  /**
   * These are public fields with no setters or checks, so any float, including a negative value or
   * NaN, is stored as given.
   */
  public float x3MonthlyPayment;
  public float x3FirstPayment;
  public float x4MonthlyPayment;
  public float x4FirstPayment;
  public float x3Cost;
  public float x4Cost;
  public boolean isActive3xPayment;
  public boolean isActive4xPayment;
  public boolean showInactive3x4x;
  public boolean isApplicableFreeOfCharge;
  public float cBx3CartAmountMin;
  public float cBx4CartAmountMin;
  public float cBx3CartAmountMax;
  public float cBx4CartAmountMax;
  public float x3TotalAmount;
  public float x4TotalAmount;
}
