/*
 * Binds an array of product pictures to a RecyclerView as miniature images, giving the selected
 * position a pink border and every other row a gray one. A tap on a miniature stores its adapter
 * position in selectedPosition and notifies the registered listener with the picture and its item
 * view. It then rebinds every row so the pink border moves to the new selection.
 */
package com.garrinia.features.s7viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.ProductPicture;

/**
 * An adapter for the pictures list of a product in Scene7Viewer
 */
public class Scene7MiniaturesAdapter extends RecyclerView.Adapter<Scene7MiniaturesAdapter.ViewHolder> {
    public final ProductPicture[] pictures;
    /**
     * Index of the highlighted miniature; the constructor overwrites this default. A value outside
     * 0 to length-1 leaves every row gray.
     */
    public int selectedPosition = 0;
    public OnScene7MiniatureItemSelectedListener listener;

    public Scene7MiniaturesAdapter(@NonNull ProductPicture[] pictures, int selectedPosition) {
        this.pictures = pictures;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scene7viewer_miniature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ProductPicture picture = pictures[position];
        MediaImagesKt.loadImageDefault(holder.image, picture.getLargeUrl());

        // The click listener is replaced on each bind, so a recycled holder reports the picture it
        // currently shows.
        holder.image.setOnClickListener(v -> onMiniatureClick(holder, picture, v));

        if (position != selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.border_gray);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.border_pink);
        }
    }

    private void onMiniatureClick(@NonNull final ViewHolder holder,
            @NonNull final ProductPicture picture,
            View v) {
        // Reads the holder's current position rather than the one from bind time; NO_POSITION
        // means the row is pending an update or detached, and the tap is ignored.
        int pos = holder.getBindingAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        selectedPosition = pos;
        if (listener != null) {
            listener.onMiniatureSelected(picture, holder.itemView);
        }

        // Rebinds all rows so the previously selected row turns gray and the tapped one pink; the
        // listener has already run by this point.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pictures.length;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setMiniatureSelectedListener(OnScene7MiniatureItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder of a picture of a product
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public VPImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.scene7viewer_miniature_img);
        }
    }

    public interface OnScene7MiniatureItemSelectedListener {
        void onMiniatureSelected(final ProductPicture picture, final View view);
    }
}
