/*
 * Holds a quotation with its author's name and role, and moves it through a Parcel by writing and
 * reading the three strings in the same order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WineQuote implements Parcelable {

    public String authorFunction;
    public String authorName;
    public String citation;

    public WineQuote() {
        // Nothing to do
    }

    //Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authorFunction);
        dest.writeString(this.authorName);
        dest.writeString(this.citation);
    }

    /**
     * Reads authorFunction, authorName and citation in the order writeToParcel writes them;
     * reordering either side would swap the fields' values.
     */
    public WineQuote(Parcel in) {
        this.authorFunction = in.readString();
        this.authorName = in.readString();
        this.citation = in.readString();
    }

    public static final Parcelable.Creator<WineQuote> CREATOR = new Parcelable.Creator<WineQuote>() {
        @Override
        public WineQuote createFromParcel(Parcel source) {
            return new WineQuote(source);
        }

        @Override
        public WineQuote[] newArray(int size) {
            return new WineQuote[size];
        }
    };
}
