/*
 * Shows ProductFamily items in a RecyclerView, one inflated row per family, and reports taps to an
 * optional OnProductFamilySelectedListener. Stable ids are on, and each row's id is the family's
 * id field, so ids must be unique within the list. setProductFamilies replaces the list and
 * redraws every row. A click looks up the family at the holder's position at the moment of the
 * tap.
 */
package com.garrinia.features.home.ui.singlehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.listener.OnProductFamilySelectedListener;
import com.garrinia.features.home.ui.singlehome.viewholder.ProductFamilyViewHolder;
import com.garrinia.ws.model.ProductFamily;

import java.util.List;

public class ProductFamilyAdapter extends RecyclerView.Adapter<ProductFamilyViewHolder> {

	public final Context context;
	public OnProductFamilySelectedListener listener;
	public List<ProductFamily> productFamilies;

	public ProductFamilyAdapter(Context context, List<ProductFamily> productFamilies) {
		// With stable ids, getItemId must return the same value for the same family across
		// updates; duplicate ids within one list break that rule.
		this.setHasStableIds(true);
		this.context = context;
		this.productFamilies = productFamilies;
	}

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(productFamilies);
    }

	@Override
	public long getItemId(int position) {
		return getProductFamily(position).id;
	}

	public final ProductFamily getProductFamily(int position) {
		return productFamilies.get(position);
	}

	@Override
	public void onBindViewHolder(final ProductFamilyViewHolder holder, int position) {
		final ProductFamily productFamily = getProductFamily(position);
		holder.bind(productFamily);
	}

	@Override
	public ProductFamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context)
		                          .inflate(R.layout.item_specialevent_top_productfamily, parent, false);
		final ProductFamilyViewHolder holder = new ProductFamilyViewHolder(view);
		// The listener is attached once, when the holder is created, and reads the position only
		// at click time. A recycled holder therefore reports its current family, not the one it
		// first showed.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dispatchProductFamilySelected(holder);
			}
		});
		return holder;
	}

	public final void dispatchProductFamilySelected(ProductFamilyViewHolder holder) {
		final int adapterPosition = holder.getBindingAdapterPosition();
		// A holder that is being removed or is not yet bound reports NO_POSITION, and its tap is
		// dropped.
		if (RecyclerView.NO_POSITION != adapterPosition) {
			final ProductFamily productFamily = getProductFamily(adapterPosition);
			// With no listener set, the family is still looked up but nothing is reported.
			if (listener != null) {
				listener.onProductFamilySelected(productFamily);
			}
		}
	}

	public void setListener(OnProductFamilySelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * The given list is stored as is, not copied. notifyDataSetChanged then rebinds all rows and,
	 * with stable ids on, lets RecyclerView match rows by id.
	 */
	public void setProductFamilies(List<ProductFamily> productFamilies) {
		this.productFamilies = productFamilies;
		this.notifyDataSetChanged();
	}
}
