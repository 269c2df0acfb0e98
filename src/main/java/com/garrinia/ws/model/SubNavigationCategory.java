/*
 * Describes a sub-navigation category with its names, two media URLs and the ids of its
 * operations, and passes it through a Parcel. writeToParcel and the Parcel constructor handle the
 * same six fields in the same order, so a new field means changing both.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubNavigationCategory implements Parcelable {

    // Attributes
    public int categorieId;
    public String defaultName;
    public String name;
    public String mediaUrlV2;
    public String mediaUrlV3;
    public String icon;
    public int[] operations;

    // Constructors
    public SubNavigationCategory() {
        // Nothing to do
    }

    /**
     * Leaves icon and operations null.
     */
    public SubNavigationCategory(int categorieId, String defaultName, String name, String mediaUrlV2, String mediaUrlV3) {
        this.categorieId = categorieId;
        this.defaultName = defaultName;
        this.name = name;
        this.mediaUrlV2 = mediaUrlV2;
        this.mediaUrlV3 = mediaUrlV3;
    }

    // Parcelable Implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categorieId);
        dest.writeString(this.defaultName);
        dest.writeString(this.name);
        dest.writeString(this.mediaUrlV2);
        dest.writeString(this.mediaUrlV3);
        // writeIntArray records the length, so createIntArray in the Parcel constructor rebuilds
        // an array of the same size, or null when operations was null.
        dest.writeIntArray(this.operations);
    }

    public static final Parcelable.Creator<SubNavigationCategory> CREATOR = new Parcelable.Creator<SubNavigationCategory>() {
        @Override
        public SubNavigationCategory createFromParcel(Parcel source) {
            return new SubNavigationCategory(source);
        }

        @Override
        public SubNavigationCategory[] newArray(int size) {
            return new SubNavigationCategory[size];
        }
    };

    public SubNavigationCategory(Parcel in) {
        this.categorieId = in.readInt();
        this.defaultName = in.readString();
        this.name = in.readString();
        this.mediaUrlV2 = in.readString();
        this.mediaUrlV3 = in.readString();
        this.operations = in.createIntArray();
    }
}
