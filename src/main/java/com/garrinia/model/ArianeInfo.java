/*
 * Holds three Universe references and a view-all-from-sale flag, and carries them between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must stay in step: both
 * handle operationUniverse, then universe, then subUniverse, then the flag as one byte.
 * getCurrentUniverseName prefers the sub-universe name and falls back to the universe name, so
 * callers get the deeper named level when there is one.
 */
package com.garrinia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.Universe;

public class ArianeInfo implements Parcelable {

    public static final Parcelable.Creator<ArianeInfo> CREATOR = new Parcelable.Creator<ArianeInfo>() {
        @Override
        public ArianeInfo createFromParcel(Parcel in) {
            return new ArianeInfo(in);
        }

        @Override
        public ArianeInfo[] newArray(int size) {
            return new ArianeInfo[size];
        }
    };

    public Universe universe = null;
    public Universe subUniverse = null;
    public Universe operationUniverse = null;
    public boolean viewAllFromSale = false;

    public ArianeInfo() {
    }

    public ArianeInfo(Universe universe, Universe subUniverse) {
        this.universe = universe;
        this.subUniverse = subUniverse;
        this.operationUniverse = null;
        this.viewAllFromSale = false;
    }

    public ArianeInfo(Universe universe, Universe subUniverse, Universe operationUniverse, boolean viewAllFromSale) {
        this.universe = universe;
        this.subUniverse = subUniverse;
        this.operationUniverse = operationUniverse;
        this.viewAllFromSale = viewAllFromSale;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; swapping two reads would, for
     * example, put the universe into operationUniverse. A null Universe that was written comes
     * back as null.
     */
    public ArianeInfo(Parcel in) {
        this.operationUniverse = in.readParcelable(Universe.class.getClassLoader());
        this.universe = in.readParcelable(Universe.class.getClassLoader());
        this.subUniverse = in.readParcelable(Universe.class.getClassLoader());
        this.viewAllFromSale = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return name of subUniverse if present, name of universe if not.
     */
    public String getCurrentUniverseName() {
        // With subUniverse null or its name null, the universe name is used instead; the result is
        // null when neither level has a name.
        String subUniverseName = this.getSubUniverseName();
        return subUniverseName != null ? subUniverseName : this.getUniverseName();
    }

    public String getSubUniverseName() {
        return subUniverse != null ? subUniverse.name : null;
    }

    public String getUniverseName() {
        return universe != null ? universe.name : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.operationUniverse, flags);
        dest.writeParcelable(this.universe, flags);
        dest.writeParcelable(this.subUniverse, flags);
        dest.writeByte((byte) (viewAllFromSale ? 1 : 0));
    }
}
