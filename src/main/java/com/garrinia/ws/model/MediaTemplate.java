/*
 * Holds a width, a height, a url and an extension, and passes them through a Parcel as two ints
 * then two strings. The Parcel constructor reads them back in that same order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaTemplate implements Parcelable {

    public int width;

    public int height;

    public String url;

    public String ext;

    /**
     * Empty instance with zero sizes and null strings, for code that sets the public fields
     * directly.
     */
    public MediaTemplate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.url);
        dest.writeString(this.ext);
    }

    public MediaTemplate(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.url = in.readString();
        this.ext = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaTemplate> CREATOR = new Parcelable.Creator<MediaTemplate>() {
        @Override
        public MediaTemplate createFromParcel(Parcel source) {
            return new MediaTemplate(source);
        }

        @Override
        public MediaTemplate[] newArray(int size) {
            return new MediaTemplate[size];
        }
    };
}
