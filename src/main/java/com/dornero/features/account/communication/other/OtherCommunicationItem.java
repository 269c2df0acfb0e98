/*
 * Holds one communication option as an id and an on/off flag, with value equality over both fields
 * and a matching hash.
 */
package com.dornero.features.account.communication.other;

public final class OtherCommunicationItem {
    public final int itemId;
    public final boolean isActive;

    public OtherCommunicationItem(int itemId, boolean isActive) {
        this.itemId = itemId;
        this.isActive = isActive;
    }

    public final int getItemId() {
        return this.itemId;
    }

    @Override
    public int hashCode() {
        // The hash is itemId * 31, plus 1 when active or 0 otherwise. For example, id 32 gives 993
        // when active and 992 when inactive. Equal items always hash alike, since the hash uses
        // exactly the two fields that equals compares.
        int result = this.itemId * 31;
        int activeValue = this.isActive ? 1 : 0;
        return result + (activeValue != 0 ? 1 : activeValue);
    }

    public final boolean isActive() {
        return this.isActive;
    }

    @Override
    public String toString() {
        return "OtherCommunicationItem(itemId=" + this.itemId + ", isActive=" + this.isActive + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherCommunicationItem)) {
            return false;
        }
        OtherCommunicationItem otherCommunicationItem = (OtherCommunicationItem) obj;
        return this.itemId == otherCommunicationItem.itemId && this.isActive == otherCommunicationItem.isActive;
    }
}
