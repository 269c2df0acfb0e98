/*
 * Binds one product row of the product search list: image, name, selling price, crossed-out retail
 * price and an optional quick-buy button. The adapter calls bind with a ProductItem and then
 * setListener, so the listener is replaced on every rebind of a recycled holder. Taps on the
 * quick-buy button go through openProduct to onQuickBuyClick, and taps on the picture go through
 * quickBuy to onProductClick, which also gets the item's section, in-section and overall
 * positions. Both tap paths read the last bound item and do nothing while no listener is set.
 */
package com.garrinia.features.search.products.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.search.R;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.ProductFamily;

import java.text.NumberFormat;

public class ProductFamilyViewHolder extends RecyclerView.ViewHolder {

    public ImageView productImage;
    public TextView nameLabel;
    public TextView priceLabel;
    public TextView retailPriceLabel;
    public TextView quickBuyButton;

    /**
     * Set by the adapter after each bind; stays null until then, so early taps are ignored.
     */
    public SearchProductsAdapter.SearchProductsAdapterListener listener;
    public SearchProductsAdapter.ProductItem item;

    /**
     * Built once per holder and reused for both price labels on every bind.
     */
    public NumberFormat priceFormat;

    public ProductFamilyViewHolder(View itemView) {
        super(itemView);
        productImage = itemView.findViewById(R.id.search_product_picture_img);
        nameLabel = itemView.findViewById(R.id.search_product_name_lbl);
        priceLabel = itemView.findViewById(R.id.search_product_price_lbl);
        retailPriceLabel = itemView.findViewById(R.id.search_product_retailprice_lbl);
        quickBuyButton = itemView.findViewById(R.id.search_product_quickbuying_btn);

        // Listeners are attached once here rather than in bind, so they always act on whatever
        // item is currently stored in the item field.
        quickBuyButton.setOnClickListener(v -> handleQuickBuyButtonClick());

        productImage.setOnClickListener(v -> handlePictureClick());

        priceFormat = PriceFormatUtils.getPriceNumberFormat(true);
    }

    /**
     * Reports a quick-buy tap through openProduct, which calls onQuickBuyClick.
     */
    private void handleQuickBuyButtonClick() {
        openProduct();
    }

    /**
     * Reports a picture tap through quickBuy, which calls onProductClick with the row's positions.
     */
    private void handlePictureClick() {
        quickBuy();
    }

    public void bind(SearchProductsAdapter.ProductItem item) {
        this.item = item;
        // The button is shown only when the family's isExpressBuyAvailable flag is true; INVISIBLE
        // rather than GONE keeps its space, so the row layout does not shift between items.
        boolean isSizeSelectionRequired = this.item.family.isExpressBuyAvailable;
        if (isSizeSelectionRequired) {
            quickBuyButton.setVisibility(View.VISIBLE);
        } else {
            quickBuyButton.setVisibility(View.INVISIBLE);
        }
        loadPicture(this.item.family);
        nameLabel.setText(this.item.family.getProductLabel());
        displayPrices(this.item.family);
    }

    public final void loadPicture(ProductFamily product) {
        // Prefers the large URL of the first picture in the pictures array, and falls back to
        // mainPictureUrl when the array is empty or that URL is empty. For example, with no
        // pictures the mainPictureUrl is loaded.
        String pictureUrl = !CollectionUtils.isEmptyArray(product.pictures) ? product.pictures[0].getLargeUrl() : null;

        if (TextUtils.isEmpty(pictureUrl)) {
            pictureUrl = product.mainPictureUrl;
        }

        MediaImagesKt.loadImageDefault(productImage, pictureUrl);
    }

    public final void quickBuy() {
        if (null != listener) {
            listener.onProductClick(item.family, item.sectionIndex, item.itemIndex, item.position);
        }
    }

    public final void openProduct() {
        if (null != listener) {
            listener.onQuickBuyClick(item.family);
        }
    }

    public void setListener(SearchProductsAdapter.SearchProductsAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * A zero or negative price leaves its label empty. The retail price is shown only when it is
     * positive and above the selling price: price 40 and retail 60 shows both, while price 60 and
     * retail 60 shows only the price.
     */
    public final void displayPrices(@NonNull ProductFamily product) {
        if (product.price > 0) {
            String text = PriceFormatUtils.formatPrice(product.price, itemView.getContext(), true, priceFormat, false);
            priceLabel.setText(text);
        } else {
            priceLabel.setText("");
        }

        if (product.retailPrice > 0 && product.retailPrice > product.price) {
            String text = PriceFormatUtils.formatPrice(product.retailPrice, itemView.getContext(), true, priceFormat, false);
            retailPriceLabel.setText(text);

        } else {
            retailPriceLabel.setText("");
        }
    }

    /**
     * Adapter-level listener contract; SearchProductsAdapterListener extends it so the adapter can
     * pass a single listener to every holder.
     */
    public interface ProductFamilyViewHolderListener {
        void onProductClick(@NonNull ProductFamily product, int sectionIndex, int itemIndex, int position);

        void onQuickBuyClick(@NonNull ProductFamily product);
    }
}
