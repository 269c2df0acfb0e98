/*
 * A Result case naming the home being refreshed by its homeId, with value equality: two instances
 * are equal exactly when their ids match.
 */
package com.garrinia.features.home.presentation.singlehome;

public final class Refreshing extends Result {
    public final long homeId;

    public Refreshing(long homeId) {
        super();
        this.homeId = homeId;
    }
    public final long getHomeId() {
        return this.homeId;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Refreshing is final, so only Refreshing instances pass this check, and a null argument
        // fails it and yields false.
        if (!(o instanceof Refreshing)) {
            return false;
        }
        Refreshing refreshing = (Refreshing) o;
        return this.homeId == refreshing.homeId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.homeId);
    }
    @Override
    public String toString() {
        return "Refreshing(homeId=" + this.homeId + ")";
    }
}
