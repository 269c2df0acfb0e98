/*
 * Stores one search result row and parcels it. The public constructors build it either from an
 * operation id or from a title with a result count or a subscribe flag. writeToParcel and the
 * Parcel constructor share one five-field order.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for a search result
 */
@SuppressWarnings("WeakerAccess")
public class OperationSearch implements Parcelable {

    public int operationId;
    public int resultType;
    public String title;
    public int nbResults;
    public boolean isSubscribe;
    public Operation operation;

    public OperationSearch(int operationId, int resultType) {
        this.operationId = operationId;
        this.resultType = resultType;
    }

    /**
     * Shared by the two title constructors below, which add nbResults or isSubscribe.
     */
    private OperationSearch(int resultType, String title) {
        this.resultType = resultType;
        this.title = title;
    }

    public OperationSearch(int resultType, String title, int nbResults) {
        this(resultType, title);
        this.nbResults = nbResults;
    }

    public OperationSearch(int resultType, String title, boolean isSubscribe) {
        this(resultType, title);
        this.isSubscribe = isSubscribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only these five scalars are written; operation is not parceled, so an instance rebuilt by
     * CREATOR has operation set to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.operationId);
        dest.writeInt(this.resultType);
        dest.writeString(this.title);
        dest.writeInt(this.nbResults);
        dest.writeByte(this.isSubscribe ? (byte) 1 : (byte) 0);
    }

    public OperationSearch(Parcel in) {
        this.operationId = in.readInt();
        this.resultType = in.readInt();
        this.title = in.readString();
        this.nbResults = in.readInt();
        // Any nonzero byte counts as true here, which matches the 1 or 0 written above.
        this.isSubscribe = in.readByte() != 0;
    }

    public static final Creator<OperationSearch> CREATOR = new Creator<OperationSearch>() {
        @Override
        public OperationSearch createFromParcel(Parcel source) {
            return new OperationSearch(source);
        }

        @Override
        public OperationSearch[] newArray(int size) {
            return new OperationSearch[size];
        }
    };

}
