/*
 * Describes a saved one-click payment entry: a member id, masked card data, a name, up to three
 * address lines, zip code, city, card type and an entry id. The object moves between components
 * through Parcel, with writeToParcel and the private Parcel constructor sharing one fixed layout.
 * getAddress turns the name and address parts into one display string.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class OcpAddress implements Parcelable {

    public int memberId;
    public String maskedCardNumber;
    public String cardExpirationDate;

    public String lastName;
    public String firstName;

    public String address1;
    public String address2;
    public String address3;

    public String zipCode;
    public String city;

    public String cardType;
    public int idOneClickAddress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(memberId);
        dest.writeString(maskedCardNumber);
        dest.writeString(cardExpirationDate);
        dest.writeString(lastName);
        dest.writeString(firstName);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(address3);
        dest.writeString(zipCode);
        dest.writeString(city);
        dest.writeString(cardType);
        dest.writeInt(idOneClickAddress);
    }

    public static final Parcelable.Creator<OcpAddress> CREATOR = new Parcelable.Creator<OcpAddress>() {
        @Override
        public OcpAddress createFromParcel(Parcel in) {
            return new OcpAddress(in);
        }

        @Override
        public OcpAddress[] newArray(int size) {
            return new OcpAddress[size];
        }
    };

    /**
     * Private, so outside this class instances come from CREATOR. The layout read here is int, ten
     * strings, int, matching writeToParcel.
     */
    private OcpAddress(Parcel in) {
        memberId = in.readInt();
        maskedCardNumber = in.readString();
        cardExpirationDate = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        address3 = in.readString();

        zipCode = in.readString();
        city = in.readString();

        cardType = in.readString();
        idOneClickAddress = in.readInt();
    }

    public String getAddress() {
        StringBuilder address = new StringBuilder();

        if (!TextUtils.isEmpty(firstName)) {
            address.append(" ").append(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            address.append(" ").append(lastName);
        }

        if (!TextUtils.isEmpty(city)) {
            address.append(' ').append(city);
        }

        if (!TextUtils.isEmpty(address1)) {
            address.append(" ").append(address1);
        }
        if (!TextUtils.isEmpty(address2)) {
            address.append(" ").append(address2);
        }
        if (!TextUtils.isEmpty(address3)) {
            address.append(" ").append(address3);
        }
        return address.toString();
    }
}
