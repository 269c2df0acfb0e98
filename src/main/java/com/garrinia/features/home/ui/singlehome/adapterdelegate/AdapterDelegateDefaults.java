/*
 * Fallback bodies for AdapterDelegate's default methods. A payload bind falls back to a full
 * onBindViewHolder, item comparison always returns false, and the attach and recycle hooks do
 * nothing.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDelegateDefaults<T> {

	/**
	 * The payload is ignored and the whole item is rebound.
	 */
	public static <T> void onBindViewHolderWithPayloads(AdapterDelegate<T> delegate, T event, int position, RecyclerView.ViewHolder holder, Object payload) {
		delegate.onBindViewHolder(event, position, holder);
	}

	public static <T> boolean defaultAreContentsTheSame(AdapterDelegate<T> delegate, T oldItem, T newItem) {
		return false;
	}

	public static <T> void defaultOnViewAttachedToWindow(AdapterDelegate<T> delegate, RecyclerView.ViewHolder holder) {

	}

	public static <T> void defaultOnViewRecycled(AdapterDelegate<T> delegate, RecyclerView.ViewHolder holder) {

	}
}
