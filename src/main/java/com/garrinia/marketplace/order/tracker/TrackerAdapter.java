/*
 * Shows an order product's tracking in a RecyclerView. Position 0 is the header built from an
 * OrderStatusItem, and each later position is one TrackerStep, bound with the product and a
 * package-tracking listener. The constructor first asks the marketplace component to inject
 * ResourceStrings, then stores the data and computes the active step once. View holders receive
 * that index and the step count when they are created.
 */
package com.garrinia.marketplace.order.tracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import java.util.List;

import javax.inject.Inject;

public class TrackerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static int TYPE_HEADER = 1;
    public static int TYPE_STEP = 2;

    /**
     * Set by the component injection in the constructor; both holder types receive this value when
     * created.
     */
    @Inject public ResourceStrings utils;

    public LayoutInflater inflater;
    public OrderStatusItem header;
    public List<TrackerStep> steps;
    public OrderDetailsResult.OrderProduct product;
    public StepViewHolder.PackageTrackingListener trackingListener;
    /**
     * Index of the first step with a non-null description, or the step count when none has one; it
     * is fixed at construction, so replacing steps later does not move it.
     */
    public int activeStepIndex;

    public TrackerAdapter(
            OrderDetailsResult.OrderProduct orderProduct,
            OrderStatusItem orderStatusItem,
            List<TrackerStep> trackerSteps,
            StepViewHolder.PackageTrackingListener trackingListener) {

        MarketplaceComponentProvider.requireComponent().injectOrderTracker(this);

        header = orderStatusItem;
        steps = trackerSteps;
        product = orderProduct;
        this.trackingListener = trackingListener;
        this.activeStepIndex = computeActiveStepIndex();
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per step, so a header with three steps gives 4; a null
        // header hides the steps too and yields 0.
        return header != null ? CollectionUtils.sizeOf(steps) + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_STEP;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Step rows are offset by one for the header, so position 1 binds steps.get(0) with index
        // 0.
        if (getItemViewType(position) == TYPE_HEADER) {
            ((OrderStatusViewHolder) holder).bind(header, product.status, product.repaymentStatus);
        } else {
            ((StepViewHolder) holder).bind(getStep(position), product, position - 1, trackingListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = getInflater(parent).inflate(R.layout.item_mkt_order_status_tracker_header, parent, false);
            return new OrderStatusViewHolder(view, utils);
        } else {
            View view = getInflater(parent).inflate(R.layout.item_mkt_order_status_tracker_step, parent, false);
            // Every step holder gets the same total count and the active index computed in the
            // constructor.
            return new StepViewHolder(view, utils, CollectionUtils.sizeOf(steps), activeStepIndex);
        }
    }

    public final int computeActiveStepIndex() {
        int size = CollectionUtils.sizeOf(steps);
        int active = 0;
        // Example: for factory output [validated, shipped with its description cleared,
        // repayment], indexes 0 and 1 are skipped and 2 is returned.
        while (active < size && steps.get(active).description == null) {
            active++;
        }
        return active;
    }

    public final LayoutInflater getInflater(View view) {
        // The inflater is created from the first parent's context and reused for both view types.
        if (inflater == null) {
            inflater = LayoutInflater.from(view.getContext());
        }
        return inflater;
    }

    public final TrackerStep getStep(int position) {
        // Positions count steps from 1 because 0 is the header; a position past the last step
        // returns null instead of throwing.
        if (position <= CollectionUtils.sizeOf(steps)) {
            return steps.get(position - 1);
        }
        return null;
    }
}
