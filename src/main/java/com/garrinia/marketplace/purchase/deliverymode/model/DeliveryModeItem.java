/*
 * Carries one delivery choice (name, price, delivery dates, selection and pickup flags) and lets
 * it pass through an Android Parcel. writeToParcel and the private Parcel constructor must move
 * the fields in exactly the same order and with the same types, since a Parcel holds no field
 * names. CREATOR is the entry point Android uses to rebuild items, including inside the typed
 * lists of ShippingGroup.
 */
package com.garrinia.marketplace.purchase.deliverymode.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class DeliveryModeItem implements Parcelable {

    public int id;
    public boolean isSelected;
    public int deliveryPriceType;
    public float deliveryPriceValue;
    public float amountWithVat;
    public String amountFormatted;
    public String name;
    public String formattedDeliveryDateStart;
    public String formattedDeliveryDateEnd;
    public int deliveryWithinHours;
    public boolean isPickupPoint;
    public int pickupPointType;

    public DeliveryModeItem() {
    }

    /**
     * Field order here is the wire format. Any field added or moved must be changed the same way
     * in the Parcel constructor, or every later value is read from the wrong offset.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(formattedDeliveryDateStart);
        parcel.writeString(formattedDeliveryDateEnd);
        parcel.writeInt(deliveryWithinHours);
        parcel.writeInt(deliveryPriceType);
        parcel.writeFloat(deliveryPriceValue);
        parcel.writeFloat(amountWithVat);
        parcel.writeString(amountFormatted);
        // Parcel has no boolean writer used here, so each flag goes out as one byte, 1 for true
        // and 0 for false.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeByte((byte) (isPickupPoint ? 1 : 0));
        parcel.writeInt(pickupPointType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back in the write order above; any nonzero byte counts as true.
     */
    private DeliveryModeItem(Parcel parcel) {
        id = parcel.readInt();
        name = parcel.readString();
        formattedDeliveryDateStart = parcel.readString();
        formattedDeliveryDateEnd = parcel.readString();
        deliveryWithinHours = parcel.readInt();
        deliveryPriceType = parcel.readInt();
        deliveryPriceValue = parcel.readFloat();
        amountWithVat = parcel.readFloat();
        amountFormatted = parcel.readString();
        isSelected = (parcel.readByte() != 0);
        isPickupPoint = (parcel.readByte() != 0);
        pickupPointType = parcel.readInt();
    }

    /**
     * Required by Parcelable; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<DeliveryModeItem> CREATOR = new Creator<DeliveryModeItem>() {
        @Override
        public DeliveryModeItem createFromParcel(Parcel parcel) {
            return new DeliveryModeItem(parcel);
        }

        @Override
        public DeliveryModeItem[] newArray(int size) {
            return new DeliveryModeItem[size];
        }
    };
}
