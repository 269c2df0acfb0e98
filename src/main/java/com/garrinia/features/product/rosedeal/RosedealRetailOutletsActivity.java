/*
 * Lists the points of sale for one product on a map and in a list inside a sliding panel, and
 * orders them by distance from the user. onCreate reads the product id from the intent and
 * finishes at once when it is missing; otherwise it loads the points through CatalogService, which
 * passes them to both fragments and starts a location lookup. The location comes either from a
 * typed address geocoded by searchAddress or from a single GPS fix reverse-geocoded by
 * GpsLocationListener. Both paths end in updateLocation, which computes haversine distances, sorts
 * the shared pois array in place and hands it to the fragments again.
 */
package com.garrinia.features.product.rosedeal;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.ui.widget.SlidingUpPanelLayout;
import com.garrinia.utils.GeoCodingUtils;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.ws.callbacks.product.LoadPointOfInterestForProductCallbacks;
import com.garrinia.ws.model.RzdPoi;
import com.garrinia.ws.service.CatalogService;

import java.util.Arrays;
import java.util.Comparator;

import timber.log.Timber;

public class RosedealRetailOutletsActivity extends ToolbarBaseActivity implements RzdlPOIsListFragment.RzdlPOIsListCallback {

    /**
     * Intent extra keys prefixed with the class name; start writes them and onCreate reads them.
     */
    public static final String argOperationLogo = RosedealRetailOutletsActivity.class.getName() + ':' + "ARG_OPERATION_LOGO";
    public static final String argProductId = RosedealRetailOutletsActivity.class.getName() + ':' + "ARG_PRODUCT_ID";

    public SlidingUpPanelLayout slidingPanel;

    public RzdlPOIsMapFragment mapFragment;
    public RzdlPOIsListFragment listFragment;
    /**
     * Points loaded for the product; sortPoisByDistance reorders this same array in place and
     * writes each entry's distance.
     */
    public RzdPoi[] pois;

    public EditText searchField;

    // Location
    public LocationManager locationManager;
    /**
     * A single listener instance, so removeUpdates in onStop and in onLocationChanged unregisters
     * the same object that was registered.
     */
    public final LocationListener locationListener = new GpsLocationListener();

    public static void start(Context host, String operationLogo, final int productId) {
        final Intent intent = new Intent(host, RosedealRetailOutletsActivity.class);
        intent.putExtra(argOperationLogo, operationLogo);
        intent.putExtra(argProductId, productId);
        host.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rzdl_retails);

        // The product ID is required to retrieve POIs
        final String operationLogo;
        final int productId;
        if (getIntent() != null) {
            operationLogo = getIntent().getStringExtra(argOperationLogo);
            // -1 is the default when the extra is absent; it is treated as no product, and the
            // activity finishes before any view is set up.
            productId = getIntent().getIntExtra(argProductId, -1);
        } else {
            operationLogo = null;
            productId = -1;
        }
        if (productId == -1) {
            finish();
            return;
        }

        this.searchField = findViewById(R.id.rzdlretails_search_content_txt);
        // Hidden until the points have loaded; the load callback shows it.
        searchField.setVisibility(View.GONE);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView pTextView,
                                          final int pTextAction,
                                          final KeyEvent pEvent) {
                final String content = RosedealRetailOutletsActivity.this.searchField.getText().toString();
                // Only the keyboard's search action with non-empty text triggers geocoding;
                // returning false leaves the event unconsumed, so the default IME handling still
                // runs.
                if (pTextAction == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(content)) {
                    RosedealRetailOutletsActivity.this.searchAddress(content);
                }
                return false;
            }

        });

        // Toolbar icon
        if (operationLogo != null) {
            loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), operationLogo);
        }

        // Location
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // We configure the sliding panel

        this.slidingPanel = findViewById(R.id.sliding_layout);
        // These fragments come from the layout and may be null, so every later use checks them
        // first.
        this.mapFragment = (RzdlPOIsMapFragment) getSupportFragmentManager().findFragmentById(R.id.RzdlPOIsMapFragment);
        this.listFragment = (RzdlPOIsListFragment) getSupportFragmentManager().findFragmentById(R.id.RzdlPOIsListFragment);

        this.loadPointsOfInterest(productId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        super.onCreateOptionsMenu(pMenu);

        getMenuInflater().inflate(R.menu.menu_map, pMenu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem pItem) {
        final int itemId = pItem.getItemId();

        // The GPS menu item reruns the whole check: location availability, then permission, then a
        // fix.
        if (itemId == R.id.action_gps) {
            checkLocationAndLocate();
            return true;
        }

        return super.onOptionsItemSelected(pItem);
    }

    @Override
    public void onDestroy() {
        // Cleared so that any later call that checks these references skips the fragments.
        this.mapFragment = null;
        this.listFragment = null;
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops GPS updates and hides a dialog left by a pending load or fix, so neither outlives
        // the visible activity.
        locationManager.removeUpdates(locationListener);
        WaitDialog.hide();
    }

    @Override
    @TargetApi(23)
    public void onPermissionResult(int requestCode) {
        // Code 0 retries the check, which reads the permission again; any other code shows the
        // permission toast.
        switch (requestCode) {
            case 0:
                checkLocationAndLocate();
                break;
            default:
                ToastUtils.showLocationPermissionToast(this);
        }
    }

    @Override
    public void onPoiSelected(RzdPoi poi) {
        // Without a map fragment, selecting a point does nothing, and the panel is not changed
        // either.
        if (this.mapFragment != null) {
            this.mapFragment.selectPoi(poi);
            if (this.slidingPanel != null) {
                this.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * Load the points of interest of product identified by id.
     *
     * @param id identifier of the product for which the POIs must be loaded
     */
    public final void loadPointsOfInterest(final int id) {
        // On success the points are stored, the search field is revealed, the dialog is hidden and
        // showPois runs; only the success callback is overridden here.
        LoadPointOfInterestForProductCallbacks callback = new LoadPointOfInterestForProductCallbacks(this) {
            @Override
            public void onPOIRetrieved(RzdPoi[] retrievedPois) {
                RosedealRetailOutletsActivity.this.pois = retrievedPois;
                RosedealRetailOutletsActivity.this.searchField.setVisibility(View.VISIBLE);
                WaitDialog.hide();
                showPois(retrievedPois);
            }
        };
        // The wait dialog stays until the POIs arrive or the activity stops.
        WaitDialog.showDelayed(this);
        CatalogService.loadPointOfInterestForProduct(id, this, callback);
    }

    /**
     * Check if the geolocation is enabled. If it is, start the geolocation. If not, show a toast
     * to the user so that he can activate it.
     */
    public final void checkLocationAndLocate() {
        // First we check that geolocation is enabled
        if (!GeoCodingUtils.isLocationAvailable(this, locationManager)) {
            ToastUtils.showLocalisationActivatedToast(this);
            return;
        }

        // With permission, a dialog covers the wait for a fix. Without it, a rationale dialog
        // comes first when Android asks for one, and its confirm button leads to the same
        // permission request.
        if (AndroidUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            WaitDialog.showDelayed(this);
            GeoCodingUtils.startLocationUpdates(this, locationManager, locationListener);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            AlertDialogs.showLocationPermissionAlert(this, this::onRationaleConfirmed);
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Really shows the POIs on the map and in the list.
     *
     * @param pois list of POIs to be shown
     */
    public final void showPois(RzdPoi[] pois) {
        // Both fragments get the unsorted array first; the location check that follows re-sends it
        // sorted once a position is known.
        if (this.mapFragment != null) {
            this.mapFragment.setPois(pois);
        }

        if (this.listFragment != null) {
            this.listFragment.setPois(pois);
        }

        //  Automatically try to locate the user once the POIs are shown
        checkLocationAndLocate();
    }

    /**
     * Search an address.
     *
     * @param address address to be searched for
     */
    public final void searchAddress(final String address) {
        try {
            // A null result leaves the screen unchanged, and any exception is only logged, with
            // the class name as the message.
            final Address geoCodeAddress = GeoCodingUtils.geocodeAddress(address, this);
            if (geoCodeAddress != null) {
                showAddress(geoCodeAddress);
            }
        } catch (Exception pException) {
            Timber.e(pException, getClass().getSimpleName());
        }
    }

    /**
     * Show an address: update the user location and the values displayed in the search field.
     *
     * @param address the address to be shown
     */
    public final void showAddress(Address address) {
        // Parts are joined with single spaces and missing ones are skipped; for example, street
        // "Main St", postcode "75001", no locality and country "France" give "Main St 75001
        // France".
        StringBuilder stringBuilder = new StringBuilder("");

        if (address != null && !TextUtils.isEmpty(address.getThoroughfare())) {
            stringBuilder.append(address.getThoroughfare()).append(" ");
        }
        if (address != null && !TextUtils.isEmpty(address.getPostalCode())) {
            stringBuilder.append(address.getPostalCode()).append(" ");
        }
        if (address != null && !TextUtils.isEmpty(address.getLocality())) {
            stringBuilder.append(address.getLocality()).append(" ");
        }
        if (address != null && !TextUtils.isEmpty(address.getCountryName())) {
            stringBuilder.append(address.getCountryName());
        }

        searchField.setText(stringBuilder.toString());

        // With a null address, latitude and longitude stay 0 and 0, which sortPoisByDistance
        // treats as no position.
        Location location = new Location("");
        if (address != null) {
            location.setLatitude(address.getLatitude());
            location.setLongitude(address.getLongitude());
        }

        updateLocation(location);
    }

    /**
     * Update the user location.
     *
     * @param location the physical location of the user
     */
    public final void updateLocation(Location location) {
        // Runs for both searched and GPS locations, so the dialog is hidden on every location
        // update.
        WaitDialog.hide();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Sorting first means both fragments receive the reordered array with distances
            // already filled in.
            sortPoisByDistance(latLng);

            if (this.mapFragment != null) {
                this.mapFragment.setPois(pois);
                this.mapFragment.showUserLocation(location);
            }

            if (this.listFragment != null) {
                this.listFragment.setPois(pois);
            }
        }
    }

    /**
     * Sort the POIs array: the POI that is the nearest to the user will be at first, and the one
     * that is the furthest away from the user will be at the end.
     *
     * @param latLng the physical location of the user
     */
    public final void sortPoisByDistance(LatLng latLng) {
        // Exactly 0,0 is taken as an unset position, so the order and the distances are left as
        // they were.
        if (latLng == null || (latLng.latitude == 0.0 && latLng.longitude == 0.0)) {
            return;
        }

        // Ascending by distance; ties compare as equal, and Arrays.sort on objects is stable, so
        // tied points keep their previous order.
        Comparator<RzdPoi> distanceComparator = new Comparator<RzdPoi>() {
            @Override
            public int compare(RzdPoi lhs, RzdPoi rhs) {
                // lhs occurs before rhs if its distance is smaller,
                // and after rhs if its distance is greater.
                if (lhs.distance < rhs.distance) {
                    return -1;
                } else if (lhs.distance > rhs.distance) {
                    return 1;
                } else {
                    return 0;
                }
            }
        };

        if (!CollectionUtils.isEmptyArray(pois)) {
            // We compute the distance between the user location and every POI
            for (RzdPoi poi : pois) {
                // Each point's distance field, in kilometres, is overwritten on every call.
                poi.distance = haversineKm(poi.latitude, poi.longitude, latLng.latitude, latLng.longitude);
            }

            // We sort the POIs by distance from the user position
            Arrays.sort(pois, distanceComparator);
        }
    }

    /**
     * Great-circle distance on a sphere of radius 6371 km. For example, (0,0) to (1,0) gives dLat
     * 0.01745 rad, a about 7.62e-5 and c 0.01745, so about 111.2 km.
     */
    public final double haversineKm(double lat1, double lon1, double lat2, double lon2) {
        final double R = 6371.0; // km
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        // The deltas are taken from the degree values first; only then are the latitudes converted
        // for the cosine terms.
        lat1 = Math.toRadians(lat1);
        lat2 = Math.toRadians(lat2);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(lat1) * Math.cos(lat2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        // the result is in km
        return R * c;
    }

    /**
     * Registered through GeoCodingUtils.startLocationUpdates in checkLocationAndLocate; it takes
     * one fix and then unregisters.
     */
    public class GpsLocationListener implements LocationListener {
        public GpsLocationListener() {
            super();
        }

        @Override
        public void onLocationChanged(Location pLocation) {
            WaitDialog.hide();
            // Updates stop at the first fix, so each GPS request yields a single location.
            locationManager.removeUpdates(locationListener);
            Address address = GeoCodingUtils.getAddressFromLocation(RosedealRetailOutletsActivity.this, pLocation);
            // When reverse geocoding returns an address, it fills the search field and its own
            // coordinates are used; otherwise the raw fix is used and the field is left unchanged.
            if (address != null) {
                showAddress(address);
            } else {
                updateLocation(pLocation);
            }
        }

        /**
         * Provider and status changes are ignored.
         */
        @Override
        public void onProviderDisabled(String pProvider) {
        }

        @Override
        public void onProviderEnabled(String pProvider) {
        }

        @Override
        public void onStatusChanged(String pProvider, int pStatus, Bundle pExtras) {
        }
    }

    /**
     * Dialog button listener; the dialog and button arguments are ignored.
     */
    private void onRationaleConfirmed(DialogInterface dialog, int which) {
        requestLocationPermission();
    }
}
