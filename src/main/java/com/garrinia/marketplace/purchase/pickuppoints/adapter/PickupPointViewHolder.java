package com.garrinia.marketplace.purchase.pickuppoints.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.purchase.pickuppoint.PurchasePickupPointView;
import com.garrinia.ws.model.PickupPoint;

/**
 * A pickup point row of the marketplace's list: the purchase's pickup point view, whose select and
 * locate controls report this holder to the listener.
 */
public class PickupPointViewHolder extends RecyclerView.ViewHolder {

    public final PurchasePickupPointView boundItem;

    public PickupPointViewHolder(PurchasePickupPointView itemView, PickupPointViewListener listener) {
        super(itemView);
        boundItem = itemView;
        boundItem.setOnSelectedListener(point -> listener.onPickupPointClicked(this));
        boundItem.setOnPickupPointLocaliseListener(point -> listener.onLocateClicked(this));
    }

    public void bind(PickupPoint pickupPoint) {
        boundItem.bind(pickupPoint);
    }

    public interface PickupPointViewListener {

        void onPickupPointClicked(PickupPointViewHolder holder);

        void onLocateClicked(PickupPointViewHolder holder);
    }
}
