/*
 * Holds a header video URL and its poster image URL, and parcels them as two strings. The read
 * order matches the write order. ProductFamily reads these two values through its video getters
 * and returns null when no videos object is set.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductFamilyVideos implements Parcelable {

    public static final Creator<ProductFamilyVideos> CREATOR = new Creator<ProductFamilyVideos>() {

        public ProductFamilyVideos createFromParcel(Parcel parcel) {
            return new ProductFamilyVideos(parcel);
        }

        public ProductFamilyVideos[] newArray(int size) {
            return new ProductFamilyVideos[size];
        }
    };
    public String headerVideo;
    public String headerVideoPoster;

    public ProductFamilyVideos() {
    }

    /**
     * The second argument is stored in headerVideoPoster.
     */
    public ProductFamilyVideos(String headerVideo, String headerPoster) {
        this.headerVideo = headerVideo;
        this.headerVideoPoster = headerPoster;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(headerVideo);
        out.writeString(headerVideoPoster);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads headerVideo first, then the poster, mirroring writeToParcel.
     */
    public ProductFamilyVideos(Parcel in) {
        headerVideo = in.readString();
        headerVideoPoster = in.readString();
    }
}
