/*
 * A pre-home list element for the delivery pass eligible row, carrying only a fixed view type and
 * an id.
 */
package com.garrinia.features.operation.prehome.adapter.element;

import androidx.annotation.NonNull;

/**
 * Pre Home DeliveryPassEligibleElement
 */
public final class DeliveryPassEligibleElement implements PreHomeElement {

    /**
     * Set once at construction from the instance hash code, widened from int to long, so each
     * instance keeps a stable id for its lifetime.
     */
    public final long itemId = hashCode();
    public final PreHomeViewType viewType = PreHomeViewType.DELIVERY_PASS_ELIGIBLE;

    @Override
    public long getItemId() {
        return itemId;
    }

    @NonNull
    @Override
    public PreHomeViewType getItemViewType() {
        return viewType;
    }
}
