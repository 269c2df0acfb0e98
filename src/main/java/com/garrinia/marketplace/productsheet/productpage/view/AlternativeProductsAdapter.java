/*
 * Feeds the list of alternative product tiles and marks the one whose id equals selectedId. Each
 * product's id is its stable item id. Every holder gets this adapter's listener, so tile clicks
 * reach the adapter's owner. Changing the selection rebinds every tile.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;

import java.util.List;

public class AlternativeProductsAdapter extends RecyclerView.Adapter<AlternativeProductViewHolder> {

    public AlternativeProductsAdapterListener listener;
    public List<AlternativeProduct> products;
    /**
     * With -1, no tile is selected unless some product's id is -1.
     */
    public int selectedId = -1;

    public AlternativeProductsAdapter(List<AlternativeProduct> products, AlternativeProductsAdapterListener listener) {
        this.listener = listener;
        this.products = products;
        // Stable ids let RecyclerView match tiles to products across the full refresh in
        // setSelectedId, so getItemId should give each product a distinct id.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(products);
    }

    @Override
    public long getItemId(int position) {
        return products.get(position).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull AlternativeProductViewHolder holder, int position) {
        AlternativeProduct product = products.get(position);
        holder.bind(product);
        // A tile is selected only when its product id equals selectedId, and setSelectedState also
        // decides whether the tile takes clicks.
        holder.setSelectedState(product.getId() == selectedId);
    }

    @NonNull
    @Override
    public AlternativeProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mkt_product_alternative, parent, false);
        return new AlternativeProductViewHolder(itemView, listener);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // A full refresh is used so that both the previously selected tile and the new one redraw.
        notifyDataSetChanged();
    }

    public interface AlternativeProductsAdapterListener extends AlternativeProductViewHolder.AlternativeProductListener {
    }
}
