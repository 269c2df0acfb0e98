/*
 * Feeds an RzdPoi array to a RecyclerView, one row per element, and hands the adapter's locate
 * listener to each newly created holder. A null array counts as zero rows. The array reference is
 * kept as passed, not copied.
 */
package com.garrinia.features.product.rosedeal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.ws.model.RzdPoi;

public class RzdlPOIsAdapter extends RecyclerView.Adapter<RzdlPOIViewHolder> {

    public RzdPoi[] pois;

    public RzdlPOIViewHolder.RzdlPOIListener listener;

    public RzdlPOIsAdapter(RzdPoi[] pois, RzdlPOIViewHolder.RzdlPOIListener listener) {
        this.pois = pois;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RzdlPOIViewHolder viewHolder, int position) {
        // The position is used directly as an array index; getItemCount keeps it between 0 and
        // length minus 1.
        viewHolder.bind(this.pois[position]);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RzdlPOIViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.view_rzdl_poi_item, viewGroup, false);
        RzdlPOIViewHolder viewHolder = new RzdlPOIViewHolder(view);
        // Holders get the listener once at creation and keep it when they are recycled for other
        // positions.
        viewHolder.setListener(this.listener);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return pois != null ? pois.length : 0;
    }
}
