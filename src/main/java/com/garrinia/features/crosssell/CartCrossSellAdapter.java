/*
 * Shows cross-sell product families for a cart in a RecyclerView. The constructor replaces null
 * lists with empty ones and flattens operations and families once into a list of items, which
 * every adapter callback reads by position. On large screens items are grouped under operation
 * header rows; otherwise each family becomes one item tied to the first operation. Clicks on
 * non-header items go to a listener set separately, and the view holder switches between header
 * and product layout on every bind.
 */
package com.garrinia.features.crosssell;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CartCrossSellAdapter extends RecyclerView.Adapter<CartCrossSellAdapter.CartCrossSellViewHolder> {
    public final List<ProductFamily> productFamilies;
    public final List<CartCrossSellItem> items;
    public final List<Operation> operations;
    public final Context context;

    public CartCrossSellListener listener;

    public CartCrossSellAdapter(Context context, ArrayList<ProductFamily> productFamilies, ArrayList<Operation> operations) {
        this.context = context;
        // Null inputs become empty lists so buildItems can loop without checks; items are built
        // only in this constructor, so later changes to the passed lists do not reach the
        // displayed rows.
        this.productFamilies = (productFamilies == null) ? Collections.<ProductFamily>emptyList() : productFamilies;
        this.operations = (operations == null) ? Collections.<Operation>emptyList() : operations;
        items = buildItems();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public void onBindViewHolder(CartCrossSellViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public CartCrossSellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView = inflater.inflate(R.layout.cart_cross_sell_item_view, parent, false);
        CartCrossSellViewHolder holder = new CartCrossSellViewHolder(convertView);
        // The holder is captured instead of a position because a view's position changes as it is
        // recycled; the position is read at click time.
        convertView.setOnClickListener(view -> onItemClick(holder, view));
        return holder;
    }

    private void onItemClick(CartCrossSellViewHolder holder, View itemView) {
        // NO_POSITION means the holder is no longer bound to this adapter's data, so the click is
        // dropped instead of indexing the list with -1.
        final int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        CartCrossSellItem item = items.get(position);
        // Header rows carry no product family, so they never reach the listener.
        if (item.isHeader()) {
            return;
        }

        if (listener != null) {
            listener.onCartCrossSellClicked(item.operation, item.productFamily, position);
        }
    }

    public final ArrayList<CartCrossSellItem> buildItems() {
        ArrayList<CartCrossSellItem> result = new ArrayList<>();

        // Example for large screens: operations A (id 1) and B (id 2) with families f1 and f3 in
        // operation 1 and f2 in operation 2 give A header, f1, f3, B header, f2; a family whose
        // operationId matches no operation is left out.
        if (ResourceUtils.isLargeScreen(context)) { //When we have large screen display everything on one row.
            for (Operation operation : operations) {
                result.add(new CartCrossSellItem(operation, null, true)); //Add the operation label.
                for (ProductFamily productFamily : productFamilies) {
                    if (productFamily.operationId == operation.id) {
                        result.add(new CartCrossSellItem(operation, productFamily, false));
                    }
                }
            }
        } else {
            // Small screens emit no headers: each family is paired with the first operation, so
            // three families give three items, while an empty operation list gives none.
            for (ProductFamily productFamily : productFamilies) {
                if (!CollectionUtils.isEmptyList(operations)) {
                    result.add(new CartCrossSellItem(operations.get(0), productFamily, false));
                }
            }
        }

        return result;
    }

    public void setListener(CartCrossSellListener listener) {
        this.listener = listener;
    }

    public interface CartCrossSellListener {
        void onCartCrossSellClicked(Operation operation, ProductFamily productFamily, int position);
    }

    public static class CartCrossSellItem {
        public Operation operation;
        public ProductFamily productFamily;
        public boolean header;

        public CartCrossSellItem(Operation operation, ProductFamily productFamily, boolean header) {
            this.operation = operation;
            this.productFamily = productFamily;
            this.header = header;
        }

        public boolean isHeader() {
            return header;
        }
    }

    public static class CartCrossSellViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public VPImageView imageView;
        public TextView priceView;
        public TextView retailPriceView;
        public TextView operationView;


        public CartCrossSellViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            imageView = (VPImageView) itemView.findViewById(R.id.cart_cross_sell_imageView);
            priceView = (TextView) itemView.findViewById(R.id.cart_cross_sell_price);
            retailPriceView = (TextView) itemView.findViewById(R.id.cart_cross_sell_retail);

            operationView = (TextView) itemView.findViewById(R.id.cart_cross_sell_operation);
            // Strikethrough is set once per holder; the OR keeps any paint flags already present.
            retailPriceView.setPaintFlags(retailPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void bind(CartCrossSellItem item) {
            boolean header = item.isHeader();

            // All four visibilities are set at the start of every bind because holders are
            // recycled and a previous bind may have hidden some views.
            imageView.setVisibility(header ? View.GONE : View.VISIBLE);
            priceView.setVisibility(header ? View.GONE : View.VISIBLE);
            retailPriceView.setVisibility(header ? View.GONE : View.VISIBLE);
            operationView.setVisibility(header ? View.VISIBLE : View.GONE);


            if (header) {
                operationView.setText(item.operation.fullName);
            } else {
                MediaImagesKt.loadImageDefault(imageView, item.productFamily.mainPictureUrl);

                priceView.setText(PriceFormatUtils.formatFloatPrice(item.productFamily.price, context));
                retailPriceView.setText(PriceFormatUtils.formatFloatPrice(item.productFamily.retailPrice, context));

                // The retail price is made INVISIBLE, keeping its space, when it offers no
                // discount or is zero: price 20 with retail 15 hides it, price 15 with retail 20
                // shows both.
                if (item.productFamily.price >= item.productFamily.retailPrice || item.productFamily.retailPrice == 0.0f) {
                    retailPriceView.setVisibility(View.INVISIBLE);
                }

                // A zero price removes the price view entirely (GONE), unlike the retail view.
                if (item.productFamily.price == 0.0f) {
                    priceView.setVisibility(View.GONE);
                }
            }
        }
    }
}
