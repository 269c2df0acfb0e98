/*
 * Carries a first name, a last name and a creation date as three strings and passes them through a
 * Parcel in that order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GodChild implements Parcelable {


    /**
     * The empty-string defaults apply only through the no-argument constructor. The Parcel
     * constructor replaces all three fields with whatever was read, null included.
     */
    public String firstName = "";


    public String lastName = "";

    public String creationDate = "";

    public GodChild(){
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.creationDate);
    }

    public GodChild(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.creationDate = in.readString();
    }

    public static final Parcelable.Creator<GodChild> CREATOR = new Parcelable.Creator<GodChild>() {
        @Override
        public GodChild createFromParcel(Parcel source) {
            return new GodChild(source);
        }

        @Override
        public GodChild[] newArray(int size) {
            return new GodChild[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
