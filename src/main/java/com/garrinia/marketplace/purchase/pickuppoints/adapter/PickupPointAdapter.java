/*
 * Turns a list of pickup points into PurchasePickupPointView rows for a RecyclerView, one
 * full-width row per point. Each holder is built with the listener set at that moment, so
 * setListener has to run before the list first lays out for row clicks to reach it.
 */
package com.garrinia.marketplace.purchase.pickuppoints.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.purchase.pickuppoint.PurchasePickupPointView;
import com.garrinia.ws.model.PickupPoint;

import java.util.List;

/**
 * The pickup points around the searched place, one row each; a null list shows no rows.
 */
public class PickupPointAdapter extends RecyclerView.Adapter<PickupPointViewHolder> {

    public final List<PickupPoint> pickupPoints;
    public PickupPointViewHolder.PickupPointViewListener listener;

    public PickupPointAdapter(List<PickupPoint> pickupPoints) {
        this.pickupPoints = pickupPoints;
    }

    public void setListener(PickupPointViewHolder.PickupPointViewListener listener) {
        this.listener = listener;
    }

    @Override
    public PickupPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PurchasePickupPointView view = new PurchasePickupPointView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The holder keeps this listener for its whole life, so a later setListener call reaches
        // only holders created after it.
        return new PickupPointViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(PickupPointViewHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, so position is always a valid
        // index into the list.
        holder.bind(pickupPoints.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(pickupPoints);
    }
}
