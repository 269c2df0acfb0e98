/*
 * Holds one catalog filter, one of its items and whether that item is checked, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order: checked flag, then filter, then item.
 */
package com.garrinia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

public class CheckboxInfo implements Parcelable {
    public final CatalogFilter decorator;
    public final CatalogFilterItem decoratorItem;
    /**
     * Only this field is mutable, so the checked state can be toggled on the same instance.
     */
    public boolean isChecked;

    public CheckboxInfo(CatalogFilter decorator, CatalogFilterItem decoratorItem, boolean isChecked) {
        this.decorator = decorator;
        this.decoratorItem = decoratorItem;
        this.isChecked = isChecked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag takes one byte, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeParcelable(this.decorator, flags);
        dest.writeParcelable(this.decoratorItem, flags);
    }

    public CheckboxInfo(Parcel in) {
        this.isChecked = in.readByte() != 0;
        // Each class's own loader is passed so that the nested Parcelable of that type can be
        // rebuilt.
        this.decorator = in.readParcelable(CatalogFilter.class.getClassLoader());
        this.decoratorItem = in.readParcelable(CatalogFilterItem.class.getClassLoader());
    }

    public static final Creator<CheckboxInfo> CREATOR = new Creator<CheckboxInfo>() {
        @Override
        public CheckboxInfo createFromParcel(Parcel source) {
            return new CheckboxInfo(source);
        }

        @Override
        public CheckboxInfo[] newArray(int size) {
            return new CheckboxInfo[size];
        }
    };
}
