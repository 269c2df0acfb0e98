/*
 * Shows the family's pictures, one image per row loaded from its large URL without crossfade. Each
 * bound image gets a transition name built from a fixed prefix and that URL, which is also stored
 * as its tag. A tap hands the image view, the picture at the holder's position, the family and a
 * source label to the callback.
 */
package com.garrinia.features.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.product.picture.ProductPictureCallback;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;

public class ProductPictureAdapter extends RecyclerView.Adapter<ProductPictureAdapter.ProductPictureViewHolder> {

    public ProductPictureCallback callback;

    /**
     * This is an inner class so the click handler can read the adapter's callback and family.
     */
    public class ProductPictureViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ProductPictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.product_picture_img);

            imageView.setOnClickListener(this::onImageClicked);
        }

        private void onImageClicked(View view) {
            if (callback != null) {
                // The position is read from the holder at click time, so it indexes the same
                // pictures array that binding read.
                callback.onPictureSelected(imageView, family.pictures[getBindingAdapterPosition()], family, "ProductDetailGallery");
            }
        }
    }

    public ProductFamily family;

    public ProductPictureAdapter(final ProductFamily family, final ProductPictureCallback callback) {
        this.family = family;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.lengthOf(family.pictures);
    }

    @Override
    public ProductPictureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_picture, parent, false);
        return new ProductPictureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductPictureViewHolder holder, final int position) {
        final ProductPicture picture = family.pictures[position];
        // Two rows with the same large URL get the same transition name and tag.
        final String transitionName = "ProductDetailGallery/" + picture.getLargeUrl();
        ViewCompat.setTransitionName(holder.imageView, transitionName);
        holder.imageView.setTag(transitionName);

        MediaImagesKt.loadImage(holder.imageView, picture.getLargeUrl(), ProductPictureAdapter::configureImageRequest);
    }

    /**
     * Passed as the request configurator in onBindViewHolder; it changes only crossfade.
     */
    public static DorneroImageRequestBuilder configureImageRequest(final DorneroImageRequestBuilder builder) {
        builder.setCrossfade(false);
        return builder;
    }
}
