/*
 * Shows pickup points as clustered pins on a map, plus one extra pin for a searched address. When
 * the user taps a point's info window, the fragment reports that point to the host through
 * PickupPointsMapCallback. The map arrives later in onMapReady, and until then map is null, so the
 * drawing methods do nothing. redrawMarkers clears the map and rebuilds the pins from
 * mPickupPoints and selectedLatLng. Each pickup pin carries its PickupPoint as marker data, which
 * the info window adapter, the click listener and selectMarker read back.
 */
package com.garrinia.features.purchase.pickuppoint;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.garrinia.R;
import com.garrinia.business.cart.CartHelper;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.model.PickupPoint;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PickupPointsMapFragment extends SupportMapFragment implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    public static final String TAG = PickupPointsMapFragment.class.getSimpleName();

    public GoogleMap map;
    public Marker selectedMarker;
    /**
     * Position of the address last shown by showAddress, kept so that redrawMarkers can put that
     * pin back after clearing the map.
     */
    public LatLng selectedLatLng;
    /**
     * Created once in onMapReady and reused for every pickup pin.
     */
    public BitmapDescriptor markerIcon = null;

    public ArrayList<PickupPoint> mPickupPoints;
    public PickupPointsMapCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement PickupPointsMapCallback, callback stays null and info
            // window clicks only close the window.
            callback = (PickupPointsMapCallback) context;
        } catch (final ClassCastException e) {
            //do nothing
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that info window clicks after detach reach no activity.
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Map setup waits for onMapReady; until it runs, map is null and every drawing method
        // returns early.
        getExtendedMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // A call that arrives after the fragment is removed, or one without a map, is ignored, and
        // map stays null.
        if (!isAdded() || googleMap == null) {
            return;
        }
        this.map = googleMap;
        this.map.setClustering(new com.androidmapsextensions.ClusteringSettings().enabled(true).addMarkersDynamically(true));
        this.map.setMapType(1);
        this.map.getUiSettings().setMapToolbarEnabled(true);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.setOnMarkerClickListener(this);

        this.map.setInfoWindowAdapter(new PickupInfoWindowAdapter());
        this.map.setOnInfoWindowClickListener(new PickupInfoWindowClickListener());

        if (markerIcon == null) {
            markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin);
        }

        // Draws any points that were set before the map was ready.
        redrawMarkers();
    }

    /**
     * Returns the new pin, or null when the map is not ready. With select true, the previous
     * selected pin is removed first, so only one address pin is tracked at a time. The selected
     * pin gets z-index 1 and pickup pins get 2, so pickup pins draw above it where they overlap.
     */
    public final Marker addMarker(LatLng latLng, BitmapDescriptor markerIcon, boolean select) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if (markerIcon != null) {
            options.icon(markerIcon);
        }
        Marker marker = null;
        if (map != null) {
            marker = map.addMarker(options);
            if (select) {
                if (selectedMarker != null) {
                    selectedMarker.remove();
                }
                marker.setZIndex(1);
                selectedMarker = marker;
            } else {
                marker.setZIndex(2);
            }
        }
        return marker;
    }

    public final void addPickupPointMarker(PickupPoint pickupPoint, LatLng latLng) {
        // The marker data is what later ties a pin or its info window back to its PickupPoint.
        if (pickupPoint != null && latLng != null) {
            Marker marker = addMarker(latLng, markerIcon, false);
            if (marker != null) {
                marker.setData(pickupPoint);
            }
        }
    }

    public void centerOn(LatLng latLng) {
        // Zoom 18 is a close street view, compared with 15 for the initial overview in
        // redrawMarkers.
        moveCameraTo(latLng, 18);
    }

    public void moveCameraTo(LatLng latLng, float zoom) {
        // A null position, or one at exactly latitude 0 and longitude 0, is treated as unknown and
        // leaves the camera where it is.
        if (latLng != null && (latLng.latitude != 0 || latLng.longitude != 0)) {
            try {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
                if (map != null) {
                    map.animateCamera(cameraUpdate);
                }
            } catch (Exception e) {
                // Camera errors are logged and swallowed so the caller continues.
                Timber.e(e, getClass().getSimpleName());
            }
        }
    }

    public final void redrawMarkers() {
        if (map == null) {
            return;
        }
        try {
            // Clearing removes every pin, including the address pin, before the pins are rebuilt.
            map.clear();
            if (CollectionUtils.isEmptyList(mPickupPoints)) {
                // With no points, only the address pin is restored and the camera does not move.
                if (selectedLatLng != null) {
                    addMarker(selectedLatLng, BitmapDescriptorFactory.defaultMarker(210.f), true);
                }
                return;
            }

            for (PickupPoint pickupPoint : mPickupPoints) {
                addPickupPointMarker(pickupPoint, new LatLng(pickupPoint.latitude, pickupPoint.longitude));
            }

            //selected Point
            if (selectedLatLng != null) {
                // With a searched address, the view centres on it at zoom 18. Otherwise it shows
                // the first point at zoom 15.
                addMarker(selectedLatLng, BitmapDescriptorFactory.defaultMarker(210.f), true);
                centerOn(selectedLatLng);
            } else {
                moveCameraTo(new LatLng(mPickupPoints.get(0).latitude, mPickupPoints.get(0).longitude), 15);
            }
        } catch (Exception e) {
            Timber.e(e, getClass().getSimpleName());
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the click to the map's default handling, which opens the marker's
        // info window.
        return false;
    }

    public void selectMarker(PickupPoint point) {
        if (map == null) {
            return;
        }

        Marker pxMarker = null;
        List<Marker> markers = map.getMarkers();
        if (markers == null) {
            return;
        }
        for (Marker marker : markers) {
            PickupPoint pickupPoint = (PickupPoint) marker.getData();
            // Matches on exact latitude and longitude equality. The address pin carries no data
            // and is never matched.
            if (pickupPoint != null && point != null && pickupPoint.latitude == point.latitude && pickupPoint.longitude == point.longitude) {
                pxMarker = marker;
                break;
            }
        }

        if (point != null) {
            // The camera moves even when no pin matched, for example before the points are drawn.
            centerOn(new LatLng(point.latitude, point.longitude));
        }

        if (pxMarker != null) {
            pxMarker.showInfoWindow();
        }
    }

    public void setPickupPoints(ArrayList<PickupPoint> pickupPoints) {
        mPickupPoints = pickupPoints;
        redrawMarkers();
    }

    public void showAddress(Address address) {
        // Before the map is ready this does nothing, and selectedLatLng stays unchanged.
        if (address != null && map != null) {
            selectedLatLng = new LatLng(address.getLatitude(), address.getLongitude());
            addMarker(selectedLatLng, BitmapDescriptorFactory.defaultMarker(210.f), true);
            centerOn(selectedLatLng);
        }
    }

    /**
     * Supplies the whole info window for pickup pins, filled from the PickupPoint stored on the
     * marker.
     */
    public class PickupInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {


        @Override
        public View getInfoWindow(Marker marker) {
            StringBuilder zipAndCityStringBuilder = new StringBuilder("");
            PickupPoint pickupPoint = null;
            if (marker != null) {
                pickupPoint = (PickupPoint) marker.getData();
            }

            if (pickupPoint == null) {
                // Pins without data, such as the address pin, return null. The map then asks
                // getInfoContents, which also returns null, so the default window is used.
                return null;
            }
            View windowView = View.inflate(requireActivity(), R.layout.view_map_marker_info, null);
            ImageView iconImageView = windowView.findViewById(R.id.marker_info_icon_img);
            iconImageView.setImageResource(CartHelper.getPickupPointIcon(pickupPoint));

            TextView nameLabel = windowView.findViewById(R.id.marker_info_name_lbl);
            nameLabel.setText(pickupPoint.companyName);

            TextView distanceLabel = windowView.findViewById(R.id.marker_info_distance_lbl);
            distanceLabel.setText(LocaleManager.getInstance().formatDistance(pickupPoint.getDistance()));

            TextView addressLabel = windowView.findViewById(R.id.marker_info_address_lbl);
            addressLabel.setText(pickupPoint.getAddress());

            // Builds the zip and city line only from the parts that are present. For example, zip
            // 75001, city Paris and country France give "75001 Paris, France", and without a zip
            // the result is "Paris, France".
            if (!TextUtils.isEmpty(pickupPoint.zipCode)) {
                zipAndCityStringBuilder.append(pickupPoint.zipCode).append(" ");
            }

            if (!TextUtils.isEmpty(pickupPoint.city)) {
                zipAndCityStringBuilder.append(pickupPoint.city);
            }

            if (!TextUtils.isEmpty(pickupPoint.countryName)) {
                zipAndCityStringBuilder.append(", ").append(pickupPoint.countryName);
            }
            TextView zipAndCityLabel = windowView.findViewById(R.id.marker_info_zipAndCountry_lbl);
            zipAndCityLabel.setText(zipAndCityStringBuilder.toString());

            View selectButton = windowView.findViewById(R.id.marker_select_lbl);
            // The select label is always shown, because tapping the window is how a point is
            // chosen on the map.
            selectButton.setVisibility(View.VISIBLE);

            return windowView;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    public class PickupInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            // Tapping a pickup pin's window reports its point to the host and closes the window.
            // For a pin without data, the window is only closed.
            PickupPoint pickupPoint = (PickupPoint) marker.getData();
            if (callback != null && pickupPoint != null) {
                callback.onPickupPointLocalized(pickupPoint);
            }
            marker.hideInfoWindow();
        }
    }

    public interface PickupPointsMapCallback {
        void onPickupPointLocalized(PickupPoint pickupPoint);
    }
}
