/*
 * Shows one saved delivery address in a list row and reports taps on it to an
 * AddressesListPresenter. The constructor finds the child views, points the row container and the
 * radio button at one shared click handler, and hides the favorite box and phone line. bind then
 * fills the labels for an address and clears the radio. A tap forwards whichever address was bound
 * last.
 */
package com.garrinia.marketplace.purchase.addresschooser.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.utils.SpannedTextUtils;

public class AddressViewHolder extends RecyclerView.ViewHolder {
	public TextView aliasLabel;
	public TextView nameLabel;
	public TextView addressLabel;
	public TextView zipCodeLabel;
	public TextView phoneLabel;
	public KawaUiRadioButton2 selectRadio;
	public CheckBox favoriteCheckBox;
	public MkpMemberAddress address;
	public AddressesListPresenter presenter;

	/**
	 * The row layout's root must be a SwipeRevealLayout, or the cast below throws
	 * ClassCastException. Locking its drag stops the row from being swiped open.
	 */
	public AddressViewHolder(View itemView, AddressesListPresenter presenter) {
		super(itemView);
		initViews(itemView);
		this.presenter = presenter;
		((SwipeRevealLayout) this.itemView).setLockDrag(true);
		favoriteCheckBox.setVisibility(View.GONE);
		phoneLabel.setVisibility(View.GONE);
	}

	private void onAddressClick(View view) {
		// Passes the address from the latest bind, so a tap before any bind hands null to the
		// presenter.
		presenter.selectAddress(address);
	}

	public void bind(MkpMemberAddress address) {
		this.address = address;

		// First name "Ana" and last name "Ruiz" give "Ana Ruiz". zipCity joins zip code and city
		// the same way, with one space between them.
		String name = address.firstName + " " + address.lastName;
		String zipCity = address.zipCode + " " + address.city;
		String streetAddress = SpannedTextUtils.formatAddress(address.address1, address.floor);

		this.aliasLabel.setText(address.addressName);
		this.nameLabel.setText(name);
		this.addressLabel.setText(streetAddress);
		this.zipCodeLabel.setText(zipCity);
		// The radio is always cleared here. The adapter sets the real state right after calling
		// bind, so that call must come after this one.
		this.setSelected(false);
	}

	public final void initViews(View view) {
		ViewGroup container = view.findViewById(R.id.delivery_address_container);
		// The method reference reads presenter only when a click happens, so it works even though
		// the constructor assigns presenter after initViews returns.
		final View.OnClickListener onClickListener = this::onAddressClick;
		aliasLabel = view.findViewById(R.id.delivery_address_alias_lbl);
		nameLabel = view.findViewById(R.id.delivery_address_name_lbl);
		addressLabel = view.findViewById(R.id.delivery_address_lbl);
		zipCodeLabel = view.findViewById(R.id.delivery_address_zipcode_lbl);
		phoneLabel = view.findViewById(R.id.delivery_address_phone_lbl);
		selectRadio = view.findViewById(R.id.delivery_address_select);
		favoriteCheckBox = view.findViewById(R.id.delivery_address_favorite);

		selectRadio.setOnClickListener(onClickListener);
		container.setOnClickListener(onClickListener);
	}

	public void setSelected(boolean selected) {
		selectRadio.setChecked(selected);
	}
}
