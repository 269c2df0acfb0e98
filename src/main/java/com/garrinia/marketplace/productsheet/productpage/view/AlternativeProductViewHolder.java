/*
 * Shows one alternative product as a picture tile in a list. The tile is dimmed by an overlay when
 * the product has no stock and framed by a selector when it is the selected one. The adapter calls
 * bind and then setSelectedState. A click on a tile that is not selected passes the bound product
 * to the listener.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;

public class AlternativeProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public AlternativeProductListener listener;

    public AlternativeProduct product;
    public ImageView pictureView;
    public View blackLayer;
    public View selector;

    public AlternativeProductViewHolder(View itemView, AlternativeProductListener listener) {
        super(itemView);
        this.listener = listener;
        bindViews();
    }

    public void bind(AlternativeProduct product) {
        this.product = product;
        ImageLoader2.load(pictureView, product.pictureUrl);
        blackLayer.setVisibility(product.hasStock ? View.GONE : View.VISIBLE);
    }

    public final void bindViews() {
        this.pictureView = itemView.findViewById(R.id.product_alternative_image);
        this.blackLayer = itemView.findViewById(R.id.product_alternative_blacklayer);
        this.selector = itemView.findViewById(R.id.product_alternative_selector);
    }

    public void setSelectedState(boolean isSelected) {
        this.selector.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // Only unselected tiles take clicks, because the selected tile has its click listener
        // cleared, so tapping the current product does nothing.
        this.itemView.setOnClickListener(isSelected ? null : this);
    }

    @Override
    public void onClick(View v) {
        // A click that comes before bind has set a product, or on a holder built without a
        // listener, is dropped.
        if (listener != null && product != null) {
            listener.onAlternativeProductClick(product);
        }
    }

    public interface AlternativeProductListener {
        void onAlternativeProductClick(AlternativeProduct clickedProduct);
    }
}
