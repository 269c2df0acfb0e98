/*
 * Media reference with an id, a type, a template key and a string map of template arguments,
 * carried through a Parcel. The map is written as a count followed by key and value strings, and
 * the Parcel constructor rebuilds it from that count.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class MediaObject implements Parcelable {

    public String id;
    public String type;
    public String templateKey; // Template associated
    public HashMap<String, String> templateArgs;

    public MediaObject() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.templateKey);
        // A null map is written as count 0 with no pairs, so it is read back as an empty HashMap
        // rather than null.
        int nbExpectedKeyValue = templateArgs == null ? 0 : templateArgs.size();
        dest.writeInt(nbExpectedKeyValue);
        if (templateArgs != null) {
            for (Map.Entry<String, String> stringStringEntry : this.templateArgs.entrySet()) {
                dest.writeString(stringStringEntry.getKey());
                dest.writeString(stringStringEntry.getValue());
            }
        }
    }

    public MediaObject(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        this.templateKey = in.readString();

        int templateArgsSize = in.readInt();
        // The count only sets the initial capacity. Pairs are read as key then value, matching the
        // write loop, and their order in the parcel follows HashMap iteration.
        this.templateArgs = new HashMap<>(templateArgsSize);
        for (int i = 0; i < templateArgsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.templateArgs.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaObject> CREATOR = new Parcelable.Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel source) {
            return new MediaObject(source);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };
}
