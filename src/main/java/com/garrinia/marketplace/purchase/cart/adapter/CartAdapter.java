/*
 * Feeds the cart list from its own copy of CartElement rows. It maps view types 0 to 4 (header,
 * merchant, product offer, delivery, footer) to view holders and hands all full binding to the
 * injected CartAdapterBinder. updateItems diffs the current rows against a new list, replaces the
 * contents and dispatches only the resulting changes. Remove mode is sent as partial-update
 * payloads, so product and header rows toggle their controls without a full rebind. Stable IDs
 * come from each element's getItemId.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.cart.model.CartDeliveryElement;
import com.garrinia.marketplace.purchase.cart.model.CartElement;
import com.garrinia.marketplace.purchase.cart.model.CartHeaderElement;
import com.garrinia.marketplace.purchase.cart.model.CartProductElement;
import com.garrinia.marketplace.purchase.cart.model.CartTitleElement;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {

    @NonNull
    public final CartAdapterBinder listener;

    @NonNull
    public final List<CartElement> items;

    public CartAdapter(@NonNull CartAdapterBinder listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        // Stable IDs let RecyclerView match holders to rows across updates, using getItemId below.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    public void updateItems(@NonNull final List<CartElement> itemsImpl) {
        // The diff must run before items is cleared, because its callbacks read items as the old
        // list. Clearing first would make the old size 0, and every row would be reported as
        // inserted.
        DiffUtil.DiffResult series = DiffUtil.calculateDiff(new DiffUtil.Callback() {

            @Override
            public int getOldListSize() {
                return items.size();
            }

            @Override
            public int getNewListSize() {
                return itemsImpl.size();
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Contents match only when both rows are the same one of the four listed element
                // classes and equals returns true. Any other class, such as a footer element, is
                // always reported as changed and gets rebound.
                CartElement oldItem = items.get(oldItemPosition);
                CartElement newItem = itemsImpl.get(newItemPosition);
                return isSameType(oldItem, newItem, CartProductElement.class)
                        || isSameType(oldItem, newItem, CartTitleElement.class)
                        || isSameType(oldItem, newItem, CartDeliveryElement.class)
                        || isSameType(oldItem, newItem, CartHeaderElement.class);
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Rows are the same entry when both view type and ID match, so a product and a
                // delivery row sharing ID 7 are still different entries.
                CartElement oldElement = items.get(oldItemPosition);
                CartElement newElement = itemsImpl.get(newItemPosition);
                return oldElement.getItemViewType() == newElement.getItemViewType()
                        && oldElement.getItemId() == newElement.getItemId();
            }

            public final <T> boolean isSameType(CartElement oldItem, CartElement newItem, Class<T> tClass) {
                if (tClass.isInstance(oldItem) && tClass.isInstance(newItem)) {
                    return tClass.cast(oldItem).equals(tClass.cast(newItem));
                }
                return false;
            }
        });
        // The final list is refilled in place rather than replaced, after the diff result was
        // computed.
        this.items.clear();
        this.items.addAll(itemsImpl);
        series.dispatchUpdatesTo(this);
    }

    public void releasePresenter() {
        listener.clearPresenter();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(items);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new CartHeaderViewHolder(inflater.inflate(R.layout.item_mkt_cart_header, parent, false));
            case 1:
                return new CartMerchantViewHolder(inflater.inflate(R.layout.item_mkt_cart_offer, parent, false));
            case 2:
                View itemView = inflater.inflate(R.layout.item_mkt_cart_product_offer, parent, false);
                return new CartProductOfferViewHolder(itemView);
            case 3:
                return new DeliveryOfferViewHolder(inflater.inflate(R.layout.item_mkt_cart_offer_delivery, parent, false));
            case 4:
                View footerView = inflater.inflate(R.layout.item_mkt_cart_footer, parent, false);
                AssuranceViewHolder footerViewHolder = new AssuranceViewHolder(footerView);
                listener.bindAssuranceClickListeners(footerViewHolder);
                return footerViewHolder;
        }
        throw new IllegalStateException("Unknown view holder type");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        boolean showRemove = payloads.contains("PAYLOAD_SHOW_REMOVE");
        boolean hideRemove = payloads.contains("PAYLOAD_HIDE_REMOVE");
        if (showRemove || hideRemove) {
            if (holder instanceof CartProductOfferViewHolder) {
                ((CartProductOfferViewHolder) holder).setRemovable(showRemove);
            } else if (holder instanceof CartHeaderViewHolder) {
                ((CartHeaderViewHolder) holder).setMode(showRemove ? 1 : 0);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartElement element = items.get(position);
        listener.bindViewHolder(holder, element);
    }

    /**
     * Queues one payload change per product or header row. Merchant, delivery and footer rows are
     * left untouched.
     */
    public void setRemoveMode(boolean removeMode) {
        String payload = removeMode ? "PAYLOAD_SHOW_REMOVE" : "PAYLOAD_HIDE_REMOVE";
        for (int i = 0; i < items.size(); i++) {
            CartElement element = items.get(i);
            if (element instanceof CartProductElement || element instanceof CartHeaderElement) {
                notifyItemChanged(i, payload);
            }
        }
    }
}
