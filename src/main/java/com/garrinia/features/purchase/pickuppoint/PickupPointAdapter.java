/*
 * Backs a list of pickup points by building one PurchasePickupPointView per row and tracking a
 * single selected point. The adapter registers itself as each row's selection listener. A tap on a
 * row stores that point, redraws the rows so only the matching one shows its radio checked, and
 * then forwards the point to the outer listener given to the constructor. The localize listener is
 * passed to each row unchanged when the row is bound.
 */
package com.garrinia.features.purchase.pickuppoint;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.ws.model.PickupPoint;

import java.util.ArrayList;

public class PickupPointAdapter extends BaseAdapter implements PurchasePickupPointView.OnPickupPointSelectedListener {

    public final Context context;
    public final ArrayList<PickupPoint> points;
    public PurchasePickupPointView.OnPickupPointSelectedListener selectedListener;
    public PurchasePickupPointView.OnPickupPointLocalizeListener localizeListener;
    public PickupPoint selectedPoint;

    public PickupPointAdapter(Context context, ArrayList<PickupPoint> points, PurchasePickupPointView.OnPickupPointSelectedListener selectedListener) {
        this.context = context;
        this.points = points;
        this.selectedListener = selectedListener;
    }

    @Override
    public int getCount() {
        return CollectionUtils.sizeOf(points);
    }

    @Override
    public PickupPoint getItem(int position) {
        // Out-of-range positions yield null, and getView then returns the row without binding it.
        if (position >= 0 && position < getCount()) {
            return points.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PurchasePickupPointView item;
        if (convertView == null) {
            item = new PurchasePickupPointView(this.context);
        } else {
            // Recycled views are cast directly, so every view handed back here must be a
            // PurchasePickupPointView.
            item = (PurchasePickupPointView) convertView;
        }

        PickupPoint pickupPoint = getItem(position);
        if (pickupPoint != null) {
            item.bind(pickupPoint);
            item.setOnSelectedListener(this);
            item.setOnPickupPointLocaliseListener(this.localizeListener);
            // The checked state is recomputed on every bind, so a recycled row never keeps another
            // row's radio state.
            item.setSelected(pickupPoint.equals(selectedPoint));
        }

        return item;
    }

    public void setLocalizeListener(PurchasePickupPointView.OnPickupPointLocalizeListener localizeListener) {
        this.localizeListener = localizeListener;
    }

    public void setSelectedPoint(PickupPoint pickupPoint) {
        this.selectedPoint = pickupPoint;
        // Rebinding the rows clears the radio of the previous selection.
        notifyDataSetChanged();
    }

    @Override
    public void onPickupPointSelected(PickupPoint pickupPoint) {
        setSelectedPoint(pickupPoint);
        if (this.selectedListener != null) {
            this.selectedListener.onPickupPointSelected(pickupPoint);
        }
    }
}
