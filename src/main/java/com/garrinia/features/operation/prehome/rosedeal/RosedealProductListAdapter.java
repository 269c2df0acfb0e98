/*
 * Feeds a RecyclerView with one row per Rosedeal product family, plus one optional footer row
 * after them. Product rows are built by RosedealProductViewHolder. The footer is a single view
 * supplied from outside and wrapped as is. Clicks on product rows resolve their position at click
 * time and go to one listener.
 */
package com.garrinia.features.operation.prehome.rosedeal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.features.base.ItemViewHolder;
import com.garrinia.ws.model.ProductFamilyRosedeal;

/**
 * Adapter to display list of Rosedeal Products
 */
public class RosedealProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public ProductFamilyRosedeal[] products;
    /**
     * A single prebuilt view; when it is non-null it occupies the last position.
     */
    public View footerView;
    public OnItemClickListener itemClickListener;


    public RosedealProductListAdapter(Context context, ProductFamilyRosedeal[] rosedeals) {
        inflater = LayoutInflater.from(context);
        // Keeps the application context for binding rows, while the inflater is still built from
        // the context that was passed in.
        this.context = context.getApplicationContext();
        this.products = rosedeals;
    }

    private void dispatchItemClick(RecyclerView.ViewHolder holder, View view) {
        // The position is resolved when the click happens rather than when the row is bound, so it
        // stays correct after the list changes.
        int index = holder.getBindingAdapterPosition();
        // A row that is being removed or not yet laid out has no position, and such clicks are
        // dropped.
        if (index == RecyclerView.NO_POSITION) return;
        OnItemClickListener clickListener = itemClickListener;
        if (clickListener != null) clickListener.onItemClick(view, index);
    }

    /* OVERRIDE */
    @Override
    public int getItemCount() {
        // For example, 3 products plus a footer gives a count of 4; a null array counts as 0
        // products.
        int size = this.products == null ? 0 : this.products.length;
        if (footerView != null) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the footer, at the position just past the last product; every other
        // position is type 1, a product. With 3 products and a footer, position 3 is type 0.
        if (position == (products == null ? 0 : products.length) && footerView != null) {
            return 0;
        } else {
            return 1;
        }
    }

    /* OVERRIDE */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding because their content was set before the view was handed
        // to the adapter.
        if (holder instanceof RosedealProductViewHolder) {
            ProductFamilyRosedeal rosedeal = products[position];
            ((RosedealProductViewHolder) holder).bind(context, rosedeal);
            // The listener is set again on each bind, because holders are reused across positions.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(holder, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Wraps the one footer view directly, so at most one footer holder can exist.
            return new ItemViewHolder(footerView);
        } else {
            View itemView = inflater.inflate(R.layout.view_rzdl_product_item, parent, false);
            return new RosedealProductViewHolder(itemView);
        }
    }

    /**
     * Get a product by its index
     *
     * @param index index
     * @return a ProductFamilyRosedeal
     */
    public ProductFamilyRosedeal getProduct(int index) {
        // Does no bounds check; positions coming from product row clicks are always below
        // products.length.
        return products[index];
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;

        // The item count and view types both depend on the footer, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
