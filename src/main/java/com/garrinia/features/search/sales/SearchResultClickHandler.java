/*
 * Routes a click on a search result to the bound listener according to the bound Operation. Call
 * bind before any click. A current operation goes to onOperationClick with no extra properties,
 * and any other operation goes to onOperationInfoClick.
 */
package com.garrinia.features.search.sales;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.garrinia.ws.model.Operation;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class SearchResultClickHandler implements View.OnClickListener {

	@Nullable
	public WeakReference<OperationSearchViewHolder.OperationViewHolderListener> listenerRef;
	@Nullable
	public Operation operation;

	/**
	 * Can be called again to point the same handler at another result; the listener is held
	 * weakly.
	 */
	public void bind(@NonNull OperationSearchViewHolder.OperationViewHolderListener listener, @NonNull Operation operation) {
		listenerRef = new WeakReference<>(listener);
		this.operation = operation;
	}

	@VisibleForTesting
	public final void dispatchClick(OperationSearchViewHolder.OperationViewHolderListener listener) {
		if (operation.isCurrent) {
			listener.onOperationClick(operation, Collections.emptyMap());
		} else {
			listener.onOperationInfoClick(operation);
		}
	}

	@Override
	public void onClick(View v) {
		OperationSearchViewHolder.OperationViewHolderListener listener = listenerRef.get();

		// A collected listener or a missing operation turns the click into a no-op.
		if (listener != null && operation != null) {
			dispatchClick(listener);
		}
	}
}
