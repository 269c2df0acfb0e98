/*
 * Adapts a list of picture URLs to RecyclerView rows. It inflates one image layout per row and
 * loads each URL into that row's ImageView through ImageLoader2. The adapter keeps a single list
 * and changes it in place, so callers swap its contents with replacePictures and then notify the
 * adapter themselves.
 */
package com.garrinia.marketplace.purchase.deliverymode.view.offerpictures;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;

import java.util.ArrayList;
import java.util.List;

public class OfferPicturesAdapter extends RecyclerView.Adapter<OfferPicturesAdapter.PictureViewHolder> {

    public List<String> pictureUrls;

    public OfferPicturesAdapter(List<String> pictureUrls) {
        // A null argument becomes a fresh empty list, so the later get, clear and addAll calls
        // never meet null.
        this.pictureUrls = pictureUrls == null ? new ArrayList<>() : pictureUrls;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(pictureUrls);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        String pictureUrl = pictureUrls.get(position);
        ImageLoader2.load(holder.picture, pictureUrl);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mkt_tha_delivery_offer, parent, false);
        return new PictureViewHolder(view);
    }

    /**
     * Clears the list and then copies the new items in, so a null argument leaves zero items. A
     * list passed to the constructor is the same object and sees these changes.
     */
    public void replacePictures(List<String> pictures) {
        pictureUrls.clear();
        if (pictures != null) {
            pictureUrls.addAll(pictures);
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView picture;

        public PictureViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.delivery_offer_picture);
        }
    }

}
