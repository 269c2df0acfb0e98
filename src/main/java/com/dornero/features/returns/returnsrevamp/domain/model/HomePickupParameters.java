/*
 * Immutable value holding the address id, the pickup date as a long and the time slot chosen for a
 * home pickup, with value equality over all three fields.
 */
package com.dornero.features.returns.returnsrevamp.domain.model;

public final class HomePickupParameters {

    public final int addressId;
    public final long homePickupDate;
    public final TimeSlot homePickupTimeSpan;

    public HomePickupParameters(int addressId, long homePickupDate, TimeSlot homePickupTimeSpan) {
        this.addressId = addressId;
        this.homePickupDate = homePickupDate;
        this.homePickupTimeSpan = homePickupTimeSpan;
    }

    public final int getAddressId() {
        return addressId;
    }

    public final long getHomePickupDate() {
        return homePickupDate;
    }

    public final TimeSlot getHomePickupTimeSpan() {
        return homePickupTimeSpan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof HomePickupParameters))
            return false;
        HomePickupParameters that = (HomePickupParameters) o;
        if (addressId != that.addressId)
            return false;
        if (homePickupDate != that.homePickupDate)
            return false;
        // Enum constants are single instances, so comparing by reference matches equals, and two
        // null slots count as equal.
        if (homePickupTimeSpan != that.homePickupTimeSpan)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the factor 31, so for addressId 1, date 0 and a null slot the
        // result is 31*(31*1+0)+0 = 961.
        int result = addressId;
        result = 31 * result + Long.hashCode(homePickupDate);
        // A null slot adds 0, so hashCode never throws on it.
        result = 31 * result + (homePickupTimeSpan == null ? 0 : homePickupTimeSpan.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return ("HomePickupParameters(addressId=" + addressId + ", homePickupDate=" + homePickupDate + ", homePickupTimeSpan=" +
                homePickupTimeSpan + ")");
    }
}
