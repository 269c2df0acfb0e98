/*
 * Wraps a list of MediaTemplate values under icons and moves it through a Parcel with the
 * typed-list helpers. Each element's own writeToParcel and CREATOR do the per-template work.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Define what media templates are available
 */
public class MediaTemplates implements Parcelable {

    public List<MediaTemplate> icons; // Template availables

    public MediaTemplates() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size and each template's fields, without class names. A null list is
        // written as a marker that the constructor reads back as null.
        dest.writeTypedList(this.icons);
    }

    /**
     * MediaTemplate.CREATOR rebuilds each element.
     */
    public MediaTemplates(Parcel in) {
        this.icons = in.createTypedArrayList(MediaTemplate.CREATOR);
    }

    public static final Parcelable.Creator<MediaTemplates> CREATOR = new Parcelable.Creator<MediaTemplates>() {
        @Override
        public MediaTemplates createFromParcel(Parcel source) {
            return new MediaTemplates(source);
        }

        @Override
        public MediaTemplates[] newArray(int size) {
            return new MediaTemplates[size];
        }
    };
}
