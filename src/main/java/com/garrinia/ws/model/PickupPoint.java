/*
 * Describes a point record: an id, coordinates and distance, a numeric type, an array of
 * PickupPointSchedule entries, and contact and address strings, all carried through Android
 * Parcels. The Parcel constructor reads fields in the same order that writeToParcel writes them,
 * and it nests schedules through their CREATOR. Equality and hashing rest on id alone, so two
 * points with the same id but different addresses are treated as the same in sets and maps. Helper
 * methods build a one-line address, scale the distance and classify the type.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class PickupPoint implements Parcelable {
  public static final Creator<PickupPoint> CREATOR = new Creator<PickupPoint>() {
    @Override
    public PickupPoint createFromParcel(Parcel in) {
      return new PickupPoint(in);
    }

    @Override
    public PickupPoint[] newArray(int size) {
      return new PickupPoint[size];
    }
  };
  public String id;
  public String pointOfInterest;
  public float distance = 0;
  public String inseeCode;
  public float longitude = 0;
  public float latitude = 0;
  /**
   * type starts at 1 when the empty constructor is used; the Parcel constructor overwrites it.
   */
  public int type = 1;
  public PickupPointSchedule[] schedules;
  public String memberId;
  public String lastName;
  public String firstName;
  public String address1;
  public String address2;
  public String address3;
  public String zipCode;
  public String city;
  public String digicode;
  /**
   * floor is a boxed Integer, so it can hold null even though it starts at 0.
   */
  public Integer floor = 0;
  public String state;
  public int countryId = 0;
  public String countryName;
  public String companyName;
  public String telephone;
  public String email;
  public boolean isCustomCity;

  public PickupPoint() {
  }

  public PickupPoint(Parcel in) {
    id = in.readString();
    pointOfInterest = in.readString();
    distance = in.readFloat();
    inseeCode = in.readString();
    longitude = in.readFloat();
    latitude = in.readFloat();
    type = in.readInt();
    // createTypedArray returns null when a null array was written, so schedules may be null after
    // unparcelling.
    schedules = in.createTypedArray(PickupPointSchedule.CREATOR);
    memberId = in.readString();
    lastName = in.readString();
    firstName = in.readString();
    address1 = in.readString();
    address2 = in.readString();
    address3 = in.readString();
    zipCode = in.readString();
    city = in.readString();
    digicode = in.readString();
    // readValue pairs with writeValue, which records a type tag, so a null floor survives the
    // round trip, unlike the primitive fields.
    floor = (Integer) in.readValue(Integer.class.getClassLoader());
    state = in.readString();
    countryId = in.readInt();
    countryName = in.readString();
    companyName = in.readString();
    telephone = in.readString();
    email = in.readString();
    // isCustomCity reads as true only for byte 1, which is the value writeToParcel writes for
    // true.
    isCustomCity = in.readByte() == 1;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(pointOfInterest);
    dest.writeFloat(distance);
    dest.writeString(inseeCode);
    dest.writeFloat(longitude);
    dest.writeFloat(latitude);
    dest.writeInt(type);
    dest.writeTypedArray(schedules, flags);
    dest.writeString(memberId);
    dest.writeString(lastName);
    dest.writeString(firstName);
    dest.writeString(address1);
    dest.writeString(address2);
    dest.writeString(address3);
    dest.writeString(zipCode);
    dest.writeString(city);
    dest.writeString(digicode);
    dest.writeValue(floor);
    dest.writeString(state);
    dest.writeInt(countryId);
    dest.writeString(countryName);
    dest.writeString(companyName);
    dest.writeString(telephone);
    dest.writeString(email);
    dest.writeByte((byte) (isCustomCity ? 1 : 0));
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PickupPoint)) {
      return false;
    }
    final PickupPoint other = (PickupPoint) o;
    // Only id decides equality. This side's id must be non-null or the call throws, while a null
    // id on the other side simply gives false.
    return this.id.equals(other.id);
  }

  @Override
  public int hashCode() {
    // Uses the same single field as equals, which keeps the two consistent.
    return id.hashCode();
  }

  public String getAddress() {
    StringBuilder stringBuilder = new StringBuilder();
    // address1 is appended unconditionally, so a null value appends the text null. address2 and
    // address3 are each added with a leading space only when non-empty. Example: "A", "" and "B"
    // give "A B".
    stringBuilder.append(address1);
    if (!TextUtils.isEmpty(address2)) {
      stringBuilder.append(" ");
      stringBuilder.append(address2);
    }
    if (!TextUtils.isEmpty(address3)) {
      stringBuilder.append(" ");
      stringBuilder.append(address3);
    }
    return stringBuilder.toString();
  }

  public float getDistance() {
    // Returns the stored distance divided by 1000; for example, 2500 becomes 2.5.
    return distance/1000;
  }

  public boolean isOnlyMobilePhoneRequired() {
    // True only for the exact values 4, 16, 32, 64 or 128. Any other value, including the default
    // 1 or a sum such as 20, gives false.
    return type == 4 || type == 16 || type == 32 || type == 64 || type == 128;
  }
}
