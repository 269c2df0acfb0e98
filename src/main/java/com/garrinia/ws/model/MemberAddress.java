/*
 * Extends BaseAddress with a member's saved-address details: sequence, naming, pickup point and
 * carrier ids, flags, phone and company. It parcels the inherited fields through the parent first
 * and then its own, and reads them back in the same order. equals compares the fields declared
 * here, except phone and company, plus ten inherited text fields. hashCode uses a subset of those
 * compared fields, so equal addresses still hash alike. getAddressHost and toString turn the
 * fields into display text.
 */
package com.garrinia.ws.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class MemberAddress extends BaseAddress {

    public int sequence = 0;
    public String addressName;
    public String pickupPointId;
    public boolean isFavorite = false;
    public boolean isRdvAvailable = false;
    public boolean canSelect = false;
    public int addressType;
    public int pickupPointType;
    public String carrierName;
    public String carrierPickupPointId;

    public String phone;
    public String company;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance compare equal to a MemberAddress when the compared
        // fields match.
        if (!(o instanceof MemberAddress)) {
            return false;
        }

        MemberAddress that = (MemberAddress) o;

        if (sequence != that.sequence) {
            return false;
        }
        if (isFavorite != that.isFavorite) {
            return false;
        }
        if (isRdvAvailable != that.isRdvAvailable) {
            return false;
        }
        if (canSelect != that.canSelect) {
            return false;
        }
        if (addressType != that.addressType) {
            return false;
        }
        if (pickupPointType != that.pickupPointType) {
            return false;
        }
        // Each string check treats two nulls as equal and a null against a value as different.
        if (addressName != null ? !addressName.equals(that.addressName)
                : that.addressName != null) {
            return false;
        }
        // firstName through telephone are inherited and take part in equality here. phone and
        // company are not compared.
        if (firstName != null ? !firstName.equals(that.firstName)
                : that.firstName != null) {
            return false;
        }
        if (lastName != null ? !lastName.equals(that.lastName)
                : that.lastName != null) {
            return false;
        }
        if (companyName != null ? !companyName.equals(that.companyName)
                : that.companyName != null) {
            return false;
        }
        if (address1 != null ? !address1.equals(that.address1)
                : that.address1 != null) {
            return false;
        }
        if (address2 != null ? !address2.equals(that.address2)
                : that.address2 != null) {
            return false;
        }
        if (floor != null ? !floor.equals(that.floor) : that.floor != null) {
            return false;
        }
        if (digicode != null ? !digicode.equals(that.digicode)
                : that.digicode != null) {
            return false;
        }
        if (zipCode != null ? !zipCode.equals(that.zipCode)
                : that.zipCode != null) {
            return false;
        }
        if (city != null ? !city.equals(that.city) : that.city != null) {
            return false;
        }
        if (telephone != null ? !telephone.equals(that.telephone)
                : that.telephone != null) {
            return false;
        }
        if (pickupPointId != null ? !pickupPointId.equals(that.pickupPointId)
                : that.pickupPointId != null) {
            return false;
        }
        if (carrierName != null ? !carrierName.equals(that.carrierName)
                : that.carrierName != null) {
            return false;
        }
        return carrierPickupPointId != null ? carrierPickupPointId
                .equals(that.carrierPickupPointId)
                : that.carrierPickupPointId == null;

    }

    /**
     * Picks the display name. A non-empty companyName wins. Otherwise firstName and lastName are
     * joined by a space when both are non-empty, and addressName is used if either is empty.
     * Example: companyName null, firstName "A", lastName "" gives addressName. TextUtils.isEmpty
     * counts both null and "" as empty.
     */
    public String getAddressHost() {
        return !TextUtils.isEmpty(companyName) ?
                companyName :
                TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) ? addressName
                        : firstName + " " + lastName;
    }

    @Override
    public int hashCode() {
        // Hashes only fields declared in this class, leaving out phone and company. equals
        // compares each hashed field, so equal objects always share a hash.
        int result = sequence;
        result = 31 * result + (addressName != null ? addressName.hashCode() : 0);
        result = 31 * result + (pickupPointId != null ? pickupPointId.hashCode() : 0);
        result = 31 * result + (isFavorite ? 1 : 0);
        result = 31 * result + (isRdvAvailable ? 1 : 0);
        result = 31 * result + (canSelect ? 1 : 0);
        result = 31 * result + addressType;
        result = 31 * result + pickupPointType;
        result = 31 * result + (carrierName != null ? carrierName.hashCode() : 0);
        result = 31 * result + (carrierPickupPointId != null ? carrierPickupPointId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Joins address1, an optional address2, zipCode and city with single spaces. Example:
        // address1 "A1", address2 "", zipCode "Z", city "C" gives "A1 Z C". A null address1,
        // zipCode or city is appended by StringBuilder as the text null.
        StringBuilder addressToDisplay = new StringBuilder();
        addressToDisplay.append(address1);
        if (!TextUtils.isEmpty(address2)) {
            addressToDisplay.append(" ").append(address2);
        }
        addressToDisplay.append(" ").append(zipCode);
        addressToDisplay.append(" ").append(city);

        return addressToDisplay.toString();
    }

    public String getAddressName() {
        return addressName;
    }

    public int getAddressType() {
        return addressType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first. The constructor's super(in) must consume exactly what this call
        // writes before the fields below are read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sequence);
        dest.writeString(this.addressName);
        dest.writeString(this.pickupPointId);
        // Flags are single bytes, 1 or 0. The reader accepts only 1 as true.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRdvAvailable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.addressType);
        dest.writeInt(this.pickupPointType);
        dest.writeString(this.carrierName);
        dest.writeString(this.carrierPickupPointId);
        dest.writeString(this.phone);
        dest.writeString(this.company);
    }

    /**
     * Empty instance with default values, for code that sets fields directly.
     */
    public MemberAddress() {
    }

    /**
     * Reads the parent's part through super(in), then this class's fields in writeToParcel order.
     */
    public MemberAddress(Parcel in) {
        super(in);
        this.sequence = in.readInt();
        this.addressName = in.readString();
        this.pickupPointId = in.readString();
        this.isFavorite = in.readByte() == 1;
        this.isRdvAvailable = in.readByte() == 1;
        this.canSelect = in.readByte() == 1;
        this.addressType = in.readInt();
        this.pickupPointType = in.readInt();
        this.carrierName = in.readString();
        this.carrierPickupPointId = in.readString();
        this.phone = in.readString();
        this.company = in.readString();
    }

    /**
     * Android rebuilds MemberAddress instances from a Parcel through this field, so the subclass
     * constructor runs and reads both the inherited part and this class's own part.
     */
    public static final Parcelable.Creator<MemberAddress> CREATOR = new Parcelable.Creator<MemberAddress>() {
        @Override
        public MemberAddress createFromParcel(Parcel source) {
            return new MemberAddress(source);
        }

        @Override
        public MemberAddress[] newArray(int size) {
            return new MemberAddress[size];
        }
    };
}
