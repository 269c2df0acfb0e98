/*
 * Binds a delivery-mode view model's picture URLs into a RecyclerView. The holder creates one
 * OfferPicturesAdapter in its constructor, and each bind replaces that adapter's list and
 * refreshes it.
 */
package com.garrinia.marketplace.purchase.deliverymode.view.offerpictures;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.deliverymode.viewmodel.DeliveryModeViewModel;

import java.util.List;

public class DeliveryOfferPicturesHolder extends DetachableViewHolder {

    public final OfferPicturesAdapter adapter;

    public DeliveryOfferPicturesHolder(View parent) {
        super(parent);

        RecyclerView deliveryOfferPicturesView = parent.findViewById(R.id.delivery_offers_pictures);

        adapter = new OfferPicturesAdapter(null);

        // Fixed size tells the RecyclerView that changes to the adapter's contents do not change
        // its own size.
        deliveryOfferPicturesView.setHasFixedSize(true);
        deliveryOfferPicturesView.setAdapter(adapter);
    }

    public void bindViewModel(DeliveryModeViewModel vm) {
        showPictures(vm.pictureUrls);
    }

    public final void showPictures(List<String> pictures) {
        adapter.replacePictures(pictures);
        // replacePictures changes the list in place without notifying observers, so this full
        // refresh is what makes the new pictures appear.
        adapter.notifyDataSetChanged();
    }
}
