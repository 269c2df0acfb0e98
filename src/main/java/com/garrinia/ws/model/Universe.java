/*
 * Represents a universe with its nested sub-universes and a preview image, and serializes the
 * whole tree through a Parcel. writeToParcel writes twelve fields in numbered order, and the
 * Parcel constructor reads them in that order, recursing through Universe.CREATOR for
 * subUniverses. Two universes are equal when their universeId matches, and toString prints the
 * tree, including each sub-universe.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.locale.LocaleManager;

import java.util.Arrays;

public class Universe implements Parcelable {

    public int universeId;
    public int siteId;
    public String name;
    public int operationId;
    public String ambianceUrl;
    public MediaObject previewImage;
    public Universe[] subUniverses;
    public int parentUniverseId;
    public boolean isViewAll;
    public String alertMsg;
    public int checkType;
    public String logoUrl;

    public Universe() {
        universeId = 0;
        // siteId starts from the locale count reported by LocaleManager rather than 0, while the
        // other ints start at 0.
        siteId = LocaleManager.getManager().getLocaleCount();
        operationId = 0;
        parentUniverseId = 0;
        checkType = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(universeId); // 1
        dest.writeInt(siteId); // 2
        dest.writeString(name); // 3
        dest.writeInt(operationId); // 4
        dest.writeString(ambianceUrl); // 5
        // writeParcelable also records previewImage's class name so the reader can recreate it,
        // and the constructor supplies MediaObject's class loader for that.
        dest.writeParcelable(previewImage, flags); // 6
        // writeTypedArray writes each sub-universe with its own writeToParcel, so nested levels
        // are written depth first.
        dest.writeTypedArray(subUniverses, flags); // 7
        dest.writeInt(parentUniverseId); // 8
        dest.writeByte((byte) (isViewAll ? 1 : 0)); //  9
        dest.writeString(alertMsg); // 10
        dest.writeInt(checkType); // 11
        dest.writeString(logoUrl); // 12
    }

    public static final Parcelable.Creator<Universe> CREATOR = new Parcelable.Creator<Universe>() {
        @Override
        public Universe createFromParcel(Parcel source) {
            return new Universe(source);
        }

        @Override
        public Universe[] newArray(int size) {
            return new Universe[size];
        }
    };

    public Universe(Parcel in) {
        universeId = in.readInt(); // 1
        siteId = in.readInt(); // 2
        name = in.readString(); // 3
        operationId = in.readInt(); // 4
        ambianceUrl = in.readString(); // 5
        previewImage = in.readParcelable(MediaObject.class.getClassLoader()); // 6
        // createTypedArray rebuilds the sub-universes through this class's CREATOR, which calls
        // this constructor again for each one.
        subUniverses = (Universe[])in.createTypedArray(Universe.CREATOR); // 7
        parentUniverseId = in.readInt(); // 8
        isViewAll = (in.readByte() == 1); // 9
        alertMsg = in.readString(); // 10
        checkType = in.readInt(); // 11
        logoUrl = in.readString(); // 12
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain Universe, even when
        // the universeId is the same.
        if (o == null || getClass() != o.getClass()) return false;
        Universe universe = (Universe) o;
        return universeId == universe.universeId;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only universeId.
        return universeId;
    }

    @Override
    public String toString() {
        // Arrays.toString calls toString on each sub-universe, so the output nests the whole tree
        // and prints null when subUniverses is null.
        return "Universe{" +
          "universeId=" + universeId +
          ", siteId=" + siteId +
          ", name='" + name + '\'' +
          ", operationId=" + operationId +
          ", ambianceUrl='" + ambianceUrl + '\'' +
          ", previewImage=" + previewImage +
          ", subUniverses=" + Arrays.toString(subUniverses) +
          ", parentUniverseId=" + parentUniverseId +
          ", isViewAll=" + isViewAll +
          ", alertMsg='" + alertMsg + '\'' +
          ", checkType=" + checkType +
          ", logoUrl='" + logoUrl + '\'' +
          '}';
    }
}
