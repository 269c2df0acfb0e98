/*
 * One shared See All row, identified by its hashCode, using view type 2 for the adapter's See All
 * layout.
 */
package com.garrinia.marketplace.home.model;

public final class SeeAllElement implements HomeListElement {

    public static final SeeAllElement INSTANCE = new SeeAllElement();

    @Override
    public long getItemId() {
        return this.hashCode();
    }

    @Override
    public int getItemViewType() {
        // "See All" view type
        return 2;
    }
}
