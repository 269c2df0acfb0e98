/*
 * Routes RecyclerView adapter calls to AdapterDelegate instances stored in a SparseArray by view
 * type. Item-based calls first find the type through getItemViewType, which asks the delegates in
 * ascending key order and takes the first that accepts the item. Holder-based calls use the
 * holder's own view type. Registering a delegate under an existing type replaces the earlier one.
 */
package com.garrinia.features.home.ui.singlehome.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.home.ui.singlehome.adapterdelegate.AdapterDelegate;

import java.util.List;

import timber.log.Timber;

public class AdapterDelegateManager<T> {

	public static final Boolean DEBUG = false;

	public final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();

	/**
	 * Key is the delegate's own view type; a duplicate type silently overwrites.
	 */
	public void addDelegate(AdapterDelegate<T> delegate) {
		delegates.put(delegate.getItemViewType(), delegate);
	}

	public void addDelegates(List<AdapterDelegate<T>> delegates) {
		for (AdapterDelegate<T> delegate : delegates) {
			addDelegate(delegate);
		}
	}

	/**
	 * Items of different classes are never the same. For same-class items the old item's delegate
	 * decides, and that delegate's default answer is false.
	 */
	public boolean areItemsTheSame(T oldItem, T newItem) {
		return oldItem.getClass().equals(newItem.getClass()) && delegates.get(getItemViewType(oldItem)).areItemsTheSame(oldItem, newItem);
	}

	public AdapterDelegate<T> getDelegate(int viewType) {
		return delegates.get(viewType);
	}

	/**
	 * SparseArray iterates keys in ascending order. If delegates for types 1 and 5 both accept an
	 * item, type 1 is returned. When none match, the method logs an error and returns -1. The
	 * callers below then get null from delegates.get(-1), unless a delegate uses -1, and a
	 * NullPointerException is thrown.
	 */
	public int getItemViewType(T items) {
		for (int i = 0, count = delegates.size(); i < count; i++) {
			AdapterDelegate<T> adapterDelegate = delegates.valueAt(i);
			if (adapterDelegate.isForViewType(items)) {
				return adapterDelegate.getItemViewType();
			}
		}
		Timber.e("Unknown ItemViewType for class %s in AdapterDelegateManager#getItemViewType", items.getClass().getSimpleName());
		return -1;
	}

	public void onBindViewHolder(T items, int position, RecyclerView.ViewHolder holder) {
		// DEBUG is false, so this log line is skipped. When enabled, it resolves the type an extra
		// time.
		if (DEBUG) {
			Timber.d("onBindViewHolder " + delegates.get(getItemViewType(items)).getClass().getSimpleName() + " holder " + holder.getClass().getSimpleName());
		}
		delegates.get(getItemViewType(items)).onBindViewHolder(items, position, holder);
	}

	public void onBindViewHolderWithPayloads(T item, int position, RecyclerView.ViewHolder holder, Object payload) {
		delegates.get(getItemViewType(item)).onBindViewHolderWithPayloads(item, position, holder, payload);
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return delegates.get(viewType).onCreateViewHolder(parent);
	}

	/**
	 * RecyclerView keeps the type from onCreateViewHolder on the holder, so no item lookup is
	 * needed here or in onViewRecycled.
	 */
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		delegates.get(holder.getItemViewType()).onViewAttachedToWindow(holder);
	}

	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		delegates.get(holder.getItemViewType()).onViewRecycled(holder);
	}
}
