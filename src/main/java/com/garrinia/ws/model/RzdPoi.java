/*
 * Carries a point of interest's name, address lines, contact details, coordinates and distance,
 * and flattens it into a Parcel. The numbered comments pair each write with its read in the Parcel
 * constructor, and both sides must keep the same order and types.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RzdPoi implements Parcelable {

    public String name;
    public String[] addressLines;
    public String zipCode;
    public String city;
    public String phoneNumber;
    public double latitude;
    public double longitude;
    public String country;
    public double distance;

    public RzdPoi() {
        // Coordinates and distance start at 0.0, and every string field and addressLines stay
        // null.
        latitude = 0.0;
        longitude = 0.0;
        distance = 0.0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name); // 1
        // writeStringArray stores the length ahead of the elements, so createStringArray on the
        // read side can rebuild the array, including a null array.
        dest.writeStringArray(addressLines); // 2
        dest.writeString(zipCode); // 3
        dest.writeString(city); // 4
        dest.writeString(phoneNumber); // 5
        dest.writeDouble(latitude); // 6
        dest.writeDouble(longitude); // 7
        dest.writeString(country); // 8
        dest.writeDouble(distance); // 9
    }

    public static final Parcelable.Creator<RzdPoi> CREATOR = new Parcelable.Creator<RzdPoi>() {
        @Override
        public RzdPoi createFromParcel(Parcel source) {
            return new RzdPoi(source);
        }

        @Override
        public RzdPoi[] newArray(int size) {
            return new RzdPoi[size];
        }
    };

    public RzdPoi(Parcel in) {
        name = in.readString(); // 1
        addressLines = in.createStringArray(); // 2
        zipCode = in.readString(); // 3
        city = in.readString(); // 4
        phoneNumber = in.readString(); // 5
        latitude = in.readDouble(); // 6
        longitude = in.readDouble(); // 7
        country = in.readString(); // 8
        distance = in.readDouble(); // 9
    }
}
