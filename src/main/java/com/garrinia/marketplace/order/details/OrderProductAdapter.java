/*
 * Shows an order's products in a RecyclerView, with one ProductViewHolder per product. The
 * constructor asks the marketplace component to inject the string and price helpers.
 * onCreateViewHolder then hands those helpers and the optional status click listener to every new
 * holder. The product list is kept by reference, so the item count and the bound items follow that
 * list.
 */
package com.garrinia.marketplace.order.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import java.util.List;

import javax.inject.Inject;

public class OrderProductAdapter extends RecyclerView.Adapter<ProductViewHolder>
{
    @Inject
    public ResourceStrings resourceProvider;
    @Inject
    public PriceFormatter priceFormatter;

    public List<OrderDetailsResult.OrderProduct> products;

    @Nullable
    public ProductViewHolder.OrderStatusClickListener statusClickListener;

    public OrderProductAdapter(List<OrderDetailsResult.OrderProduct> products,
                               @Nullable ProductViewHolder.OrderStatusClickListener listener)
    {
        // Injection comes first so that resourceProvider and priceFormatter are set before the
        // RecyclerView can call onCreateViewHolder.
        MarketplaceComponentProvider.requireComponent().injectOrderDetails(this);
        this.products = products;
        this.statusClickListener = listener;
    }

    @Override
    public int getItemCount()
    {
        return CollectionUtils.sizeOf(products);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position)
    {
        // The position indexes straight into the list, so it must agree with getItemCount; changes
        // to the list need the adapter notified.
        holder.bind(products.get(position));
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mkt_order_details_product, parent, false);
        return new ProductViewHolder(view, resourceProvider, priceFormatter, statusClickListener);
    }
}
