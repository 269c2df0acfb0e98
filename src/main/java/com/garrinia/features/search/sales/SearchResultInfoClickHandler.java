/*
 * Sends a click to onOperationInfoClick of the bound listener for the bound Operation, whatever
 * the operation's state. Call bind before any click.
 */
package com.garrinia.features.search.sales;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinia.ws.model.Operation;

import java.lang.ref.WeakReference;

public class SearchResultInfoClickHandler implements View.OnClickListener {

    @Nullable
    public WeakReference<OperationSearchViewHolder.OperationViewHolderListener> listenerRef;
    @Nullable
    public Operation operation;

    /**
     * Rebinding replaces both the listener and the operation; the listener is held only weakly.
     */
    public void bind(@NonNull OperationSearchViewHolder.OperationViewHolderListener listener, @NonNull Operation operation) {
        listenerRef = new WeakReference<>(listener);
        this.operation = operation;
    }

    @Override
    public void onClick(View v) {
        OperationSearchViewHolder.OperationViewHolderListener listener = listenerRef.get();
        // A listener that has been garbage collected makes the click do nothing.
        if (listener != null && operation != null) {
            listener.onOperationInfoClick(operation);
        }
    }
}
