/*
 * Feeds a list of member addresses to a RecyclerView and checks the radio of each address whose
 * sequence equals selectedSequence. Changing the list or the selection rebuilds every row through
 * notifyDataSetChanged.
 */
package com.garrinia.marketplace.purchase.addresschooser.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;

import java.util.List;

public class AddressesListAdapter extends RecyclerView.Adapter<AddressViewHolder> {

	public final AddressesListPresenter presenter;
	public List<MkpMemberAddress> addresses;
	/**
	 * -1 leaves every radio unchecked, unless some address has sequence -1.
	 */
	public int selectedSequence = -1;

	public AddressesListAdapter(AddressesListPresenter presenter) {
		this.presenter = presenter;
		// Stable IDs come from each address's sequence, so sequences must be unique within one
		// list.
		setHasStableIds(true);
	}

	@Override
	public int getItemCount() {
		return CollectionUtils.sizeOf(addresses);
	}

	@Override
	public long getItemId(int position) {
		return addresses.get(position).sequence;
	}

	@Override
	public void onBindViewHolder(AddressViewHolder holder, int position) {
		MkpMemberAddress address = addresses.get(position);
		holder.bind(address);
		// With selectedSequence 3, only rows whose address has sequence 3 end up checked. bind has
		// already cleared the rest.
		holder.setSelected(selectedSequence == address.sequence);
	}

	@Override
	public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mkt_tha_delivery_address, parent, false);
		return new AddressViewHolder(view, presenter);
	}

	public void setSelectedSequence(int selectedSequence) {
		this.selectedSequence = selectedSequence;
		notifyDataSetChanged();
	}

	public void setAddresses(List<MkpMemberAddress> addresses) {
		this.addresses = addresses;
		notifyDataSetChanged();
	}
}
