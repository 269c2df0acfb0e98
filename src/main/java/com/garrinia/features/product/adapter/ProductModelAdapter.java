/*
 * Shows the products (models) of one family as a radio list, keeping a selection flag for each
 * product. Each product is wrapped once in a ProductModelItem when the adapter is built. Binding
 * passes that item, the session's queue-stock switch and a fresh Inventory built from the
 * product's stock figures to ProductModelViewHolder. Selection changes go through selectById and
 * clearSelectionExcept, and the holder itself marks its item selected before calling the listener.
 */
package com.garrinia.features.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.product.Inventory;

import java.util.ArrayList;
import java.util.List;

public class ProductModelAdapter extends RecyclerView.Adapter<ProductModelViewHolder> {

    public ProductDetailData session;
    public PriceDisplayHelper helper;

    /**
     * Pairs a product with whether its radio is selected; the flag lives here rather than in the
     * view, so it survives view recycling.
     */
    public class ProductModelItem {
        public Product product;
        public boolean selected;

        public ProductModelItem(Product product, boolean selected) {
            this.product = product;
            this.selected = selected;
        }
    }

    public ProductFamily family;
    public List<ProductModelItem> items;
    public ProductModelViewHolder.OnModelSelectedListener listener;

    public ProductModelAdapter(ProductFamily family, ProductDetailData session, PriceDisplayHelper helper) {
        this.family = family;
        items = new ArrayList<>(CollectionUtils.lengthOf(family.products));
        this.session = session;
        this.helper = helper;
        if (family.products != null) {
            for (Product product : family.products) {
                items.add(new ProductModelItem(product, false));
            }
        }

        // Row ids come from getItemId, which returns the product id, so RecyclerView can match
        // rows across notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        return getProduct(position).id;
    }

    /**
     * Unselects every item whose product id differs from the given one and leaves that product's
     * own flag as it was, then rebinds every row.
     */
    public void clearSelectionExcept(Product selectedProduct) {
        for (ProductModelItem item : items) {
            if (item.product.id != selectedProduct.id) {
                item.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    public final ProductModelItem getItemAt(int position) {
        return items.get(position);
    }

    public final Product getProduct(int position) {
        return getItemAt(position).product;
    }

    @Override
    public void onBindViewHolder(ProductModelViewHolder holder, int position) {
        ProductModelItem item = items.get(position);
        // Reads the product from family.products by the same index as items, which were built from
        // that array in order.
        Product product = family.products[position];
        holder.bind(session.isQueueStockActive(), family, item, new Inventory(product.stock, product.stockInCart));
        // The listener is set again on every bind, so a listener given later through setListener
        // reaches existing holders when they are next bound.
        holder.setListener(listener);
    }

    @Override
    public ProductModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_model, parent, false);
        return new ProductModelViewHolder(v, helper);
    }

    public void setListener(ProductModelViewHolder.OnModelSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets as selected the item with a certain id. Does not clear the other selection
     *
     * @param productId the id of the product to select
     */
    public void selectById(int productId) {
        // Only the first matching item is marked, and nothing is notified here, so the change
        // shows when rows are next bound.
        for (ProductModelItem item : items) {
            if (item.product.id == productId) {
                item.selected = true;
                break;
            }
        }
    }
}
