/*
 * Renders expired-cart operations as one flat RecyclerView list, in which each operation's name
 * row is followed by its product rows. buildItems flattens the operations into the mixed items
 * list once, at construction. getItemViewType tells the two row kinds apart by the item's class,
 * and onCreateViewHolder and onBindViewHolder use that type to pick the holder and the cast, so
 * the three must stay in step.
 */
package com.garrinia.features.cart.expired;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.LastOperations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter used to display expired products.
 */
public class ExpiredCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds String operation names and CartLastProductDetail products in display order; it is
     * built once by buildItems and is null when there were no operations.
     */
    public List<Object> items;

    public ExpiredCartAdapter(Context context, List<LastOperations.CartLastOperationDetails> operations) {
        this.context = context;
        items = buildItems(operations);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public int getItemViewType(int position) {
        // Product rows get type 2 and every other item (the operation-name strings) gets type 1;
        // onBindViewHolder and onCreateViewHolder branch on these same two values.
        return items.get(position) instanceof LastOperations.CartLastProductDetail ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            LastOperations.CartLastProductDetail product = (LastOperations.CartLastProductDetail) items.get(position);

            // Set the price label
            ProductViewHolder.getPriceLabel(productHolder).setText(PriceFormatUtils.formatPriceSmart(product.price, context));

            // Set the quantity label
            ProductViewHolder.getQuantityLabel(productHolder).setText(StringUtils.format(context.getString(R.string.quantity_format), product.quantity));

            // Set the retail price label if it's set and higher than the price
            if (product.retailPrice > 0 && product.retailPrice > product.price) {
                ProductViewHolder.getRetailPriceLabel(productHolder).setVisibility(View.VISIBLE);
                ProductViewHolder.getRetailPriceLabel(productHolder).setText(
                    PriceFormatUtils.formatPriceSmart(product.retailPrice, context));
            } else {
                // Reset to GONE in this branch because holders are recycled: a row that last
                // showed a struck-through retail price would otherwise keep showing it.
                ProductViewHolder.getRetailPriceLabel(productHolder).setVisibility(View.GONE);
            }

            // Set the name label
            ProductViewHolder.getNameLabel(productHolder).setText(product.designation + "\n" + product.name);

            // Load the thumbnail
            MediaImagesKt.loadImageDefault(ProductViewHolder.getThumbnail(productHolder), product.pictureUrl);
        } else {
            OperationViewHolder operationHolder = (OperationViewHolder) holder;
            // Every non-product item is an operation name String added by buildItems, so this cast
            // matches getItemViewType's type 1.
            String operationName = (String) items.get(position);
            OperationViewHolder.getTitleLabel(operationHolder).setText(operationName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 reuses the abandoned-cart operation layout for the name header, trimmed down by
        // OperationViewHolder; any other type becomes a product row.
        if (viewType == 1) {
            View operationView = LayoutInflater.from(context).inflate(R.layout.view_abandoned_cart_operation, parent, false);
            return new OperationViewHolder(operationView);
        } else {
            View productView = LayoutInflater.from(context).inflate(R.layout.item_expired_cart_product, parent, false);
            return new ProductViewHolder(productView);
        }
    }

    public final List<Object> buildItems(List<LastOperations.CartLastOperationDetails> operations) {
        // Returns null rather than an empty list when sizeOf reports no operations.
        if (CollectionUtils.sizeOf(operations) == 0)
            return null;

        List<Object> items = new ArrayList<>();
        for (LastOperations.CartLastOperationDetails op : operations) {
            // Example: operation A with products p1 and p2, followed by operation B with none,
            // gives [A, p1, p2, B], so a header is kept even when its operation has no products.
            items.add(op.operationName);

            if (CollectionUtils.isEmptyArray(op.products))
                continue;

            items.addAll(Arrays.asList(op.products));
        }

        return items;
    }

    /**
     * Looks up the product row views once per inflated view, so binding only sets text, visibility
     * and the image.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public VPImageView thumbnail;
        public TextView nameLabel;
        public TextView priceLabel;
        public TextView quantityLabel;
        public TextView retailPriceLabel;

        public ProductViewHolder(View v) {
            super(v);
            thumbnail = (VPImageView) v.findViewById(R.id.cart_product_thumbnail_img);
            nameLabel = (TextView) v.findViewById(R.id.cart_product_name_lbl);
            priceLabel = (TextView) v.findViewById(R.id.cart_product_price_lbl);
            quantityLabel = (TextView) v.findViewById(R.id.cart_product_quantity);
            retailPriceLabel = (TextView) v.findViewById(R.id.cart_product_retail_price_lbl);
            // The strike-through flag is set once per holder and persists across binds, marking
            // the retail price as the former price.
            retailPriceLabel.setPaintFlags(retailPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public static TextView getPriceLabel(ProductViewHolder holder) {
            return holder.priceLabel;
        }

        public static TextView getQuantityLabel(ProductViewHolder holder) {
            return holder.quantityLabel;
        }

        public static TextView getRetailPriceLabel(ProductViewHolder holder) {
            return holder.retailPriceLabel;
        }

        public static TextView getNameLabel(ProductViewHolder holder) {
            return holder.nameLabel;
        }

        public static VPImageView getThumbnail(ProductViewHolder holder) {
            return holder.thumbnail;
        }
    }

    public static class OperationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleLabel;

        /**
         * The margin reset below casts to RecyclerView.LayoutParams, which holds because
         * onCreateViewHolder inflates this view with the RecyclerView as parent.
         */
        public OperationViewHolder(View v) {
            super(v);

            // Remove background color and margin
            v.setBackgroundResource(android.R.color.transparent);
            ((RecyclerView.LayoutParams) v.getLayoutParams()).setMargins(0, 0, 0, 0);

            // Get rid of the products
            View productsView = v.findViewById(R.id.cart_operation_products_layout);
            // Products appear as their own rows, so the reused operation layout keeps only its
            // title.
            productsView.setVisibility(View.GONE);

            titleLabel = (TextView) v.findViewById(R.id.cart_operation_title_lbl);
        }

        public static TextView getTitleLabel(OperationViewHolder holder) {
            return holder.titleLabel;
        }
    }
}
