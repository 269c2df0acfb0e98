/*
 * Drives the summary RecyclerView from a list of SummaryElement. Each element reports its view
 * type, onCreateViewHolder maps types 0 to 5 to a layout and holder, and onBindViewHolder picks
 * the bind call by holder class and casts the element to that holder's model type. Every holder
 * shares the one presenter for formatting and click callbacks. setElements diffs the new list
 * against the current one and then rewrites the same list object in place. The list given to the
 * constructor must therefore be mutable.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.BillingAddressElement;
import com.garrinia.marketplace.purchase.summary.model.CountSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.OrderItemSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.ProductDeliverySummaryElement;
import com.garrinia.marketplace.purchase.summary.model.ProductSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.SummaryElement;
import com.garrinia.marketplace.purchase.summary.model.TextSummaryElement;

import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SummaryElement> elements;
    public final SummaryAdapterPresenter presenter;

    public SummaryAdapter(List<SummaryElement> items, SummaryAdapterPresenter presenter) {
        elements = items;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(elements);
    }

    @Override
    public int getItemViewType(int position) {
        // The element's type must be one of the six values that onCreateViewHolder handles.
        return elements.get(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryElement item = elements.get(position);
        // Each cast assumes the element at this position has the model class that matches its view
        // type. For example, a type 2 element must be a ProductSummaryElement, or the cast throws
        // ClassCastException.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((CountSummaryElement) item);
        } else if (holder instanceof CartOfferViewHolder) {
            ((CartOfferViewHolder) holder).bind((ProductSummaryElement) item);
        } else if (holder instanceof MerchantViewHolder) {
            ((MerchantViewHolder) holder).bind((TextSummaryElement) item);
        } else if (holder instanceof DeliveryViewHolder) {
            ((DeliveryViewHolder) holder).bind((ProductDeliverySummaryElement) item);
        } else if (holder instanceof BillingAddressViewHolder) {
            ((BillingAddressViewHolder) holder).bind((BillingAddressElement) item);
        } else if (holder instanceof SummaryAddressViewHolder) {
            ((SummaryAddressViewHolder) holder).bind((OrderItemSummaryElement) item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside 0 to 5 matches no case, so null is returned.
        RecyclerView.ViewHolder rtn = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 is the header, 1 the merchant line, 2 a product offer, 3 delivery, 4 an order
        // address and 5 the billing address.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_mkt_tha_summary_header, parent, false);
                rtn = new HeaderViewHolder(view, presenter);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_mkt_cart_offer, parent, false);
                rtn = new MerchantViewHolder(view, presenter);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_mkt_cart_product_offer, parent, false);
                rtn = new CartOfferViewHolder(view, presenter);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_mkt_tha_summary_delivery, parent, false);
                rtn = new DeliveryViewHolder(view, presenter);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_mkt_tha_summary_address, parent, false);
                rtn = new SummaryAddressViewHolder(view, presenter);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_mkt_tha_summary_billing_address, parent, false);
                rtn = new BillingAddressViewHolder(view, presenter);
                break;
        }
        return rtn;
    }

    public void setElements(final List<SummaryElement> newElements) {
        final DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                SummaryElement oldItem = elements.get(oldItemPosition);
                SummaryElement newItem = newElements.get(newItemPosition);

                return equalsOfType(oldItem, newItem, CountSummaryElement.class)
                        || equalsOfType(oldItem, newItem, ProductSummaryElement.class)
                        || equalsOfType(oldItem, newItem, TextSummaryElement.class)
                        || equalsOfType(oldItem, newItem, ProductDeliverySummaryElement.class)
                        || equalsOfType(oldItem, newItem, BillingAddressElement.class)
                        || equalsOfType(oldItem, newItem, OrderItemSummaryElement.class)
                        ;
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Items count as the same when their view types match, whatever the position. For
                // example, two different products in the same slot are reported as a content
                // change, not as a removal plus an insertion.
                return elements.get(oldItemPosition).getItemViewType() == newElements.get(newItemPosition).getItemViewType();
            }

            @Override
            public int getNewListSize() {
                return newElements.size();
            }

            @Override
            public int getOldListSize() {
                return elements.size();
            }

            public final <T> boolean equalsOfType(SummaryElement oldItem, SummaryElement newItem, Class<T> type) {
                return type.isInstance(oldItem) && type.isInstance(newItem)
                        && type.cast(oldItem).equals(type.cast(newItem));
            }
        };
        // The diff must be computed before the list is modified, because the callback reads
        // elements as the old list.
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
        // newElements must be a different list object: if it were elements itself, clear would
        // empty both lists and the adapter would end up empty.
        elements.clear();
        elements.addAll(newElements);
        // Updates are dispatched after the contents are replaced, so any rebind triggered here
        // reads the new elements.
        result.dispatchUpdatesTo(this);
    }
}
