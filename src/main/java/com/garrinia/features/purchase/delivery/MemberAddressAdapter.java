/*
 * Shows MemberAddress items as recycled PurchaseAddressView rows and keeps the selected address
 * and the favourite flags in step. Each row reports selection and favourite changes back to the
 * adapter, which updates its own state, redraws through notifyDataSetChanged and then forwards the
 * event to the optional outside listener. Delete and edit clicks go straight to their listeners.
 */
package com.garrinia.features.purchase.delivery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinia.ws.model.MemberAddress;

import java.util.List;

public class MemberAddressAdapter extends ArrayAdapter<MemberAddress> implements
	PurchaseAddressView.OnAddressSelectedListener,
	PurchaseAddressView.OnAddressFavoriteCheckListener {

	@Nullable
	public PurchaseAddressView.OnAddressSelectedListener selectedListener;
	@Nullable
	public PurchaseAddressView.OnDeleteAddressClickListener deleteClickListener;
	@Nullable
	public PurchaseAddressView.OnEditAddressClickListener editClickListener;
	@Nullable
	public PurchaseAddressView.OnAddressFavoriteCheckListener favoriteCheckListener;
	/**
	 * Rows match it by sequence number in getView, so a different object with the same sequence is
	 * highlighted too.
	 */
	@Nullable
	public MemberAddress selectedAddress;

	@NonNull
	public Context context;

	public MemberAddressAdapter(@NonNull Context context, @NonNull List<MemberAddress> addresses) {
		super(context, 0, addresses);
		this.context = context;
	}


	@Override
	public void onAddressUnfavorited(MemberAddress address) {
		// Unlike favouriting, this changes only the one address and does not call
		// notifyDataSetChanged.
		address.isFavorite = false;
		if (favoriteCheckListener != null) {
			favoriteCheckListener.onAddressUnfavorited(address);
		}
	}

	@Override
	public void onAddressFavorited(MemberAddress address) {
		// Sets the flag on addresses equal to the given one and clears it on every other, leaving
		// a single favourite when no two items are equal.
		int count = getCount();
		for (int i = 0; i < count; i++) {
			MemberAddress tmpAddress = getItem(i);
			tmpAddress.isFavorite = tmpAddress.equals(address);
		}
		notifyDataSetChanged();
		if (favoriteCheckListener != null) {
			favoriteCheckListener.onAddressFavorited(address);
		}
	}

	@Override
	public void onAddressSelected(MemberAddress address) {
		selectedAddress = address;
		notifyDataSetChanged();
		if (selectedListener != null) {
			selectedListener.onAddressSelected(address);
		}
	}

	public void setFavoriteCheckListener(PurchaseAddressView.OnAddressFavoriteCheckListener favoriteCheckListener) {
		this.favoriteCheckListener = favoriteCheckListener;
	}

	public void setSelectedListener(@Nullable PurchaseAddressView.OnAddressSelectedListener selectedListener) {
		this.selectedListener = selectedListener;
	}

	public void setDeleteClickListener(@Nullable PurchaseAddressView.OnDeleteAddressClickListener deleteClickListener) {
		this.deleteClickListener = deleteClickListener;
	}

	public void setEditClickListener(@Nullable PurchaseAddressView.OnEditAddressClickListener editClickListener) {
		this.editClickListener = editClickListener;
	}

	@NonNull
	@Override
	public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
		PurchaseAddressView address;
		if (convertView == null) {
			address = new PurchaseAddressView(context);
		} else {
			// A recycled row is reused; convertView must be a PurchaseAddressView or the cast
			// throws ClassCastException.
			address = (PurchaseAddressView) convertView;
		}
		MemberAddress memberAddress = getItem(position);
		address.bind(null, memberAddress, false, -1);
		// Listeners are set again on every bind because a recycled row may still hold those set
		// for another position.
		address.setOnAddressSelectedListener(this);
		address.setOnDeleteClikListener(deleteClickListener);
		address.setOnEditClikListener(editClickListener);
		address.setOnAddressFavoriteCheckListener(this);
		// Selection compares sequence: with a selected sequence of 3, only rows whose address has
		// sequence 3 are highlighted, and with nothing selected no row is.
		address.setSelected(selectedAddress != null && selectedAddress.sequence == memberAddress.sequence);
		return address;
	}
}
