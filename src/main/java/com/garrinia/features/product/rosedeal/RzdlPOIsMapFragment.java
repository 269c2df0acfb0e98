/*
 * Shows RzdPoi entries as clustered pins on a map, with an optional user-location marker and a
 * custom info window per pin. Pois arrive through the arguments in onCreate or through setPois.
 * onViewCreated requests the map asynchronously, and onMapReady configures it and draws the pins
 * through refreshMarkers. markerPoiMap links each pin back to its poi so the info window adapter
 * and selectPoi can find it, and refreshMarkers rebuilds the pins and that map together. googleMap
 * stays null until onMapReady.
 */
package com.garrinia.features.product.rosedeal;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.androidmapsextensions.ClusterGroup;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.OnMapReadyCallback;
import com.androidmapsextensions.SupportMapFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.locale.LocaleManager;
import com.garrinia.ws.model.RzdPoi;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class RzdlPOIsMapFragment extends SupportMapFragment implements OnMapReadyCallback {

    public static final String TAG_SIMPLE_NAME = RzdlPOIsMapFragment.class.getSimpleName();

    //region args

    public static final String PACKAGE_NAME = RzdlPOIsMapFragment.class.getPackage().getName();

    /**
     * Pass pois array through this intent key
     */
    public static final String ARG_POIS_KEY = PACKAGE_NAME + ":ARG_RZD_POIS";

    //endregion

    public GoogleMap googleMap;

    /**
     * Created in onCreate and cleared on each refresh; the user-location marker is never put in
     * it.
     */
    public HashMap<Marker, RzdPoi> markerPoiMap;

    public RzdPoi[] pois;

    /**
     * Only one user-location marker exists at a time; adding a new one removes this one first.
     */
    public Marker currentLocationMarker;

    /**
     * Created on the first pin and reused for every later pin.
     */
    public BitmapDescriptor pinIcon = null;

    public final Marker addMarker(LatLng position, BitmapDescriptor icon, boolean currentLocation) {
        // A null position produces no marker; for the user location, exactly (0, 0) is also
        // skipped.
        if (position == null) {
            return null;
        }
        if (currentLocation) {
            if (position.latitude == 0 && position.longitude == 0) {
                return null;
            }
        }
        Marker newMarker = null;

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(position);
        if (icon != null) {
            markerOptions.icon(icon);
        }

        // Without a ready map nothing is drawn and null is returned.
        if (googleMap != null) {
            newMarker = googleMap.addMarker(markerOptions);
            if (currentLocation) {
                if (currentLocationMarker != null) {
                    currentLocationMarker.remove();
                }
                // The user-location marker is kept out of clustering, so it is never merged into a
                // cluster with the pins.
                newMarker.setClusterGroup(ClusterGroup.NOT_CLUSTERED);
                currentLocationMarker = newMarker;
            }
        }
        return newMarker;
    }

    public final void addPoiMarker(RzdPoi poi, LatLng position) {
        if (poi != null && position != null) {
            if (pinIcon == null) {
                pinIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin);
            }
            Marker marker = addMarker(position, pinIcon, false);
            // Each pin is recorded against its poi so getInfoWindow and selectPoi can resolve it
            // later.
            markerPoiMap.put(marker, poi);
        }
    }

    public void moveCamera(LatLng position) {
        if (position == null) {
            return;
        }
        // The camera is never moved to exactly (0, 0); other points are shown at zoom level 13.
        if ((position.latitude == 0 && position.longitude == 0)) {
            return;
        }
        try {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 13);
            if (googleMap != null) {
                googleMap.moveCamera(cameraUpdate);
            }
        } catch (Exception e) {
            Timber.e(e, getClass().getSimpleName());
        }
    }

    public final void refreshMarkers() {
        // Skips the work when the fragment is not attached, since the availability check below
        // needs the activity.
        if (!isAdded()) {
            return;
        }

        //	Make sure Google Play Services is installed and updated
        GoogleApiAvailability googlePlayServiceAvailabilityChecker =
                GoogleApiAvailability.getInstance();
        int statusCode = googlePlayServiceAvailabilityChecker
                .isGooglePlayServicesAvailable(requireActivity());
        // When Google Play services are missing or out of date, no markers are drawn. A
        // user-resolvable problem shows the library's error dialog; others return silently.
        if (statusCode != ConnectionResult.SUCCESS) {
            if (googlePlayServiceAvailabilityChecker
                    .isUserResolvableError(statusCode)) {
                googlePlayServiceAvailabilityChecker
                        .getErrorDialog(requireActivity(), statusCode, 9000)
                        .show();
            }
            return;
        }
        // If this runs before onMapReady, googleMap is null and the clear call throws, which is
        // logged. The stored pois are drawn later when onMapReady calls this method again.
        try {
            // Clearing the map removes old markers, and markerPoiMap is cleared with it so no
            // earlier entries remain.
            googleMap.clear();
            markerPoiMap.clear();
            if (pois == null) {
                return;
            }
            for (RzdPoi poi : pois) {
                // Every poi gets a pin at its latitude and longitude; (0, 0) is still drawn here,
                // unlike in moveCamera.
                addPoiMarker(poi, new LatLng(poi.latitude, poi.longitude));
            }
        } catch (Exception e) {
            Timber.e(e, getClass().getSimpleName());
        }
    }

    public void selectPoi(RzdPoi poi) {
        // Matches by exact latitude and longitude equality, not by identity. When several pins
        // share a position, which one opens depends on HashMap iteration order.
        Marker marker = null;
        for (Map.Entry<Marker, RzdPoi> entry : markerPoiMap.entrySet()) {
            RzdPoi rzdPoi = entry.getValue();
            if (rzdPoi != null && poi != null) {
                if (rzdPoi.latitude == poi.latitude && rzdPoi.longitude == poi.longitude) {
                    marker = entry.getKey();
                    break;
                }
            }
        }
        if (marker != null) {
            marker.showInfoWindow();
        }
        if (poi != null) {
            // The camera moves to the poi even when no pin matched.
            moveCamera(new LatLng(poi.latitude, poi.longitude));
        }
    }

    public void setPois(RzdPoi[] pois) {
        this.pois = pois;
        // Pins are rebuilt at once when the map is ready; otherwise they appear when onMapReady
        // refreshes.
        refreshMarkers();
    }

    public void showUserLocation(Location location) {
        // Needs both a location and a ready map. The new marker replaces any earlier user-location
        // marker, and the camera centres on it.
        if (location != null && googleMap != null) {
            LatLng userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            addMarker(userLocation,
                    BitmapDescriptorFactory.defaultMarker(210),
                    true);
            moveCamera(userLocation);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // fetch pois
        if (getArguments() != null) {
            Parcelable[] parcelables = getArguments().getParcelableArray(ARG_POIS_KEY);
            if (parcelables != null) {
                pois = new RzdPoi[parcelables.length];
                // The parcelables are copied into a typed array; markerPoiMap is then created with
                // an initial capacity taken from lengthOf(pois).
                pois = CollectionUtils.copyParcelables(pois, parcelables);
            }
        }

        // create markerPoiMap
        markerPoiMap = new HashMap<>(CollectionUtils.lengthOf(pois));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Map setup continues in onMapReady once the extended map is available.
        getExtendedMapAsync(this);
    }

    //region interfaces : GoogleMap

    @Override
    public void onMapReady(GoogleMap map) {
        // Ignores a callback that arrives after the fragment was removed or that carries no map.
        if (!isAdded() || map == null) {
            return;
        }
        googleMap = map;

        //	Set GoogleMap parameters
        googleMap.setClustering(new com.androidmapsextensions.ClusteringSettings().enabled(true).addMarkersDynamically(true));

        //	Set map type and UI configuration
        googleMap.setMapType(1);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        //	Set info window callbacks
        googleMap.setInfoWindowAdapter(new InfoWindowAdapter());
        googleMap.setOnInfoWindowClickListener(new InfoWindowClickListener());

        //	Populate MarkerOptions with Store Info
        refreshMarkers();
    }

    public class InfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

        @Override
        public void onInfoWindowClick(Marker marker) {
            // Toggles the window; since the click lands on a window that is shown, this normally
            // hides it.
            if (marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
            } else {
                marker.showInfoWindow();
            }
        }
    }

    public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here while getInfoWindow returns a view means the whole window comes
            // from the custom layout.
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {

            RzdPoi poi = markerPoiMap.get(marker);
            String customString = "";
            StringBuilder addressBuilder = new StringBuilder(customString);
            // Markers without a poi, such as the user-location marker, return null here and so get
            // the map's default window.
            if (poi == null) {
                return null;
            }

            // layout inflation
            View markerInfoLayout = View.inflate(requireActivity(), R.layout.view_map_marker_info, null);

            // bind name
            TextView nameLabel = markerInfoLayout.findViewById(R.id.marker_info_name_lbl);
            nameLabel.setText(TextUtils.isEmpty(poi.name) ? "" : poi.name);

            // bind distance
            TextView distanceLabel = markerInfoLayout.findViewById(R.id.marker_info_distance_lbl);
            distanceLabel.setText(LocaleManager.getManager().formatDistance(poi.distance));

            // bind address
            TextView addressLabel = markerInfoLayout.findViewById(R.id.marker_info_address_lbl);
            String addressFirstLine = (poi.addressLines != null && poi.addressLines.length > 0 && !TextUtils.isEmpty(poi.addressLines[0])) ? poi.addressLines[0] : "";
            addressLabel.setText(addressFirstLine);

            // bind zipCode and country
            TextView zipAndCountryLabel = markerInfoLayout.findViewById(R.id.marker_info_zipAndCountry_lbl);
            // - zip code
            if (!TextUtils.isEmpty(poi.zipCode)) {
                // Same format as the list row: zip and a space, then city, then a comma and
                // country, with empty parts skipped.
                addressBuilder.append(poi.zipCode).append(" ");
            }
            // - city
            if (!TextUtils.isEmpty(poi.city)) {
                addressBuilder.append(poi.city);
            }
            // - country
            if (!TextUtils.isEmpty(poi.country)) {
                addressBuilder.append(", ").append(poi.country);
            }
            zipAndCountryLabel.setText(addressBuilder.toString());

            // bind phone number
            TextView phoneLabel = markerInfoLayout.findViewById(R.id.marker_info_phone_lbl);
            phoneLabel.setText(TextUtils.isEmpty(poi.phoneNumber) ? "" : poi.phoneNumber);

            // The map draws this view once as an image, so changes made to it afterwards are not
            // shown.
            return markerInfoLayout;
        }
    }

    //endregion
}
