package com.garrinia.features.operation.prehome.adapter.element;

import androidx.annotation.NonNull;

/**
 * An element shown in the pre-home list, identified by a stable id and a view type.
 */
public interface PreHomeElement {
    long getItemId();

    @NonNull PreHomeViewType getItemViewType();
}
