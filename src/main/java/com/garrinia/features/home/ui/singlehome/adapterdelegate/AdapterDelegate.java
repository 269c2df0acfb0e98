/*
 * Contract for one row kind in a delegating adapter: a fixed view type, holder creation, binding,
 * and a test for which items it handles. Four methods have defaults that forward to
 * AdapterDelegateDefaults, so an implementer must supply only the four abstract ones.
 */
package com.garrinia.features.home.ui.singlehome.adapterdelegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<T> {

	int getItemViewType();

	RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

	void onBindViewHolder(T event, int position, RecyclerView.ViewHolder holder);

	default void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		AdapterDelegateDefaults.defaultOnViewAttachedToWindow(this, holder);
	}

	default void onViewRecycled(RecyclerView.ViewHolder holder) {
		AdapterDelegateDefaults.defaultOnViewRecycled(this, holder);
	}

	boolean isForViewType(T event);

	/**
	 * By default no pair is treated as the same item, so every comparison reports a difference.
	 */
	default boolean areItemsTheSame(T oldItem, T newItem) {
		return AdapterDelegateDefaults.defaultAreContentsTheSame(this, oldItem, newItem);
	}

	default void onBindViewHolderWithPayloads(T event, int position, RecyclerView.ViewHolder holder, Object payload) {
		AdapterDelegateDefaults.onBindViewHolderWithPayloads(this, event, position, holder, payload);
	}
}
