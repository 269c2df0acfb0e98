/*
 * Holds the labels of one point-of-interest row and fills them from an RzdPoi in bind. The
 * constructor looks up the labels once and attaches a single shared click listener to the address,
 * city and complement labels and to the locate button. A click forwards whichever poi was bound
 * last to the listener set through setListener. The listener is read at click time, so it may be
 * set after construction, and clicks made while it is null do nothing.
 */
package com.garrinia.features.product.rosedeal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.model.RzdPoi;

public class RzdlPOIViewHolder extends RecyclerView.ViewHolder {
    public TextView nameLabel;
    public TextView distanceLabel;
    public TextView addressLabel;
    public TextView cityLabel;
    public TextView complementLabel;
    public TextView phoneLabel;

    /**
     * Last poi passed to bind; it is null until the first bind, and that null is what a click
     * before binding would report.
     */
    public RzdPoi poi;
    public RzdlPOIListener listener;

    public RzdlPOIViewHolder(View itemView) {
        super(itemView);

        // init label views
        this.nameLabel = itemView.findViewById(R.id.poi_name_label);
        this.distanceLabel = itemView.findViewById(R.id.poi_distance_label);
        this.addressLabel = itemView.findViewById(R.id.poi_address_label);
        this.cityLabel = itemView.findViewById(R.id.poi_city_label);
        this.complementLabel = itemView.findViewById(R.id.poi_complement_label);
        this.phoneLabel = itemView.findViewById(R.id.poi_phone);

        // locate button
        ImageButton locateButton = itemView.findViewById(R.id.poi_locate_button);

        // bind click handlers
        LocateClickListener locateClickListener = new LocateClickListener();
        // One listener instance can serve all four views because it reads only the holder's
        // current poi and listener fields.
        this.addressLabel.setOnClickListener(locateClickListener);
        this.cityLabel.setOnClickListener(locateClickListener);
        this.complementLabel.setOnClickListener(locateClickListener);
        locateButton.setOnClickListener(locateClickListener);
    }

    public void bind(RzdPoi poi) {
        this.poi = poi;
        StringBuilder customString = new StringBuilder();
        StringBuilder addressExtendedString = new StringBuilder();

        // bind name
        this.nameLabel.setText(TextUtils.isEmpty(poi.name) ? "" : poi.name);

        // bind distance
        this.distanceLabel.setText(LocaleManager.getManager().formatDistance(poi.distance));

        // bind first address line
        this.addressLabel.setText((!CollectionUtils.isEmptyArray(poi.addressLines) && !TextUtils.isEmpty(poi.addressLines[0])) ? poi.addressLines[0] : "");

        // bind zip code
        if (!TextUtils.isEmpty(poi.zipCode)) {
            // The city line is built as zip and a space, then city, then a comma and country, each
            // part skipped when empty; zip "12345", city "Town" and country "Land" give "12345
            // Town, Land".
            customString.append(poi.zipCode).append(" ");
        }
        // bind city
        if (!TextUtils.isEmpty(poi.city)) {
            customString.append(poi.city);
        }
        // bind country
        if (!TextUtils.isEmpty(poi.country)) {
            customString.append(", ").append(poi.country);
        }
        this.cityLabel.setText(customString.toString());

        // bind additional address lines
        if (poi.addressLines != null) {
            // Lines after the first go to the complement label, each followed by a space, so {"a",
            // "b", "c"} gives "b c ". A null or one-element array leaves the label empty.
            for (int i = 1; i < poi.addressLines.length; i++) {
                addressExtendedString.append(poi.addressLines[i]).append(" ");
            }
        }
        this.complementLabel.setText(addressExtendedString.toString());

        // bind phone number
        this.phoneLabel.setText(TextUtils.isEmpty(poi.phoneNumber) ? "" : poi.phoneNumber);
    }

    public void setListener(RzdlPOIListener listener) {
        this.listener = listener;
    }

    /**
     * POI item locating listener interface
     */
    public interface RzdlPOIListener {
        void onPoiLocate(RzdPoi poi);
    }

    /**
     * Inner, non-static class so it can read the enclosing holder's poi and listener fields.
     */
    public class LocateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onPoiLocate(poi);
            }
        }
    }
}
