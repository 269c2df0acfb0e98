/*
 * Collects the Android resource IDs for map markers: three layout IDs and one view ID,
 * R.id.marker_number. Each is a public static constant, and a static getter returns the same
 * constant.
 */
package com.dornero.pickuppoint.presentation.maps;

import com.dornero.pickuppoint.R;

public final class MapMarkerResources {

    public static final int addressMarkerLayout = R.layout.address_marker_layout;
    public static final int selectedMarkerLayout = R.layout.selected_marker_layout;
    public static final int notSelectedMarkerLayout = R.layout.not_selected_marker_layout;

    public static final int markerNumberId = R.id.marker_number;

    public static final int getAddressMarkerLayout() {
        return addressMarkerLayout;
    }

    public static final int getSelectedMarkerLayout() {
        return selectedMarkerLayout;
    }

    public static final int getNotSelectedMarkerLayout() {
        return notSelectedMarkerLayout;
    }

    public static final int getMarkerNumberId() {
        return markerNumberId;
    }

}
