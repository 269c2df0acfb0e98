/*
 * A pre-home list element for the newsletter row, carrying only a fixed view type and an id.
 */
package com.garrinia.features.operation.prehome.adapter.element;

import androidx.annotation.NonNull;

/**
 * Pre Home NewsletterElement
 */
public final class NewsletterElement implements PreHomeElement {

    /**
     * Set once at construction from the instance hash code, widened from int to long, and returned
     * unchanged by getItemId.
     */
    public final long itemId = hashCode();
    public final PreHomeViewType viewType = PreHomeViewType.NEWSLETTER;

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
