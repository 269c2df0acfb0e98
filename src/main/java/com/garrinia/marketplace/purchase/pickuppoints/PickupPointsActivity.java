/*
 * Lets the user choose a pickup point near a delivery address, then returns it to the caller
 * together with a phone number. onCreate reads the extras and finishes at once when no delivery
 * address is given. Otherwise it injects the presenter, sets up the fused location client,
 * callback and request, builds PickupPointsView and asks the presenter to select the address.
 * Location goes from onLocationRequested through the permission request, the settings check and a
 * single location update, which stores lastLocation and asks the presenter to reverse-geocode it.
 * A Places Autocomplete search also sets lastLocation and loads points for the chosen address.
 * Picking a point opens a phone dialog whose submission finishes with RESULT_OK.
 */
package com.garrinia.marketplace.purchase.pickuppoints;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.purchase.delivery.CartPhoneInfoDialogFragment;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.pickuppoints.adapter.PickupPointViewHolder;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.UrlLauncher;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.model.PickupPoint;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PickupPointsActivity extends BaseActivity implements PickupPointsView.PickupPointsViewCallback, MktPickupPointsContract.MktPickupPointsView, CartPhoneInfoDialogFragment.PhoneDialogFragmentCallback {
    private static final String EXTRA_PICKUP_POINT_ID = "EXTRA_PICKUP_POINT_ID";
    private static final String EXTRA_PICKUP_POINT_TYPE = "EXTRA_PICKUP_POINT_TYPE";
    private static final String EXTRA_SELECTED_PICKUP_POINT = "EXTRA_SELECTED_PICKUP_POINT";
    private static final String EXTRA_DELIVERY_ADDRESS = "EXTRA_DELIVERY_ADDRESS";
    /**
     * Matched in onRequestPermissionsResult, so only results for this request can start location
     * updates.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 34;

    @Inject public PickupPointsPresenter presenter;

    public PickupPointsView view;

    public FusedLocationProviderClient fusedLocationClient;
    public SettingsClient settingsClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest locationSettingsRequest;
    public LocationCallback locationCallback;
    public Location lastLocation;
    /**
     * Marks a pending location request across the permission and settings-resolution round trips.
     * A later permission grant starts updates only while it is true. It is cleared when the
     * settings dialog is cancelled, when the settings cannot be changed, and when updates are
     * removed.
     */
    public boolean locationRequested;

    /**
     * Read from the extras with -1 as the default and echoed back unchanged in the result intent.
     */
    public int pickupPointId;
    /**
     * Defaults to 1 when the extra is absent; it is passed to every presenter load.
     */
    public int pickupPointType;

    public MemberAddress deliveryAddress;

    /**
     * deliveryAddress must be non-null, otherwise onCreate finishes the activity straight away.
     */
    public static Intent createIntent(Context context, int pickupPointId, int pickupPointType, MemberAddress deliveryAddress) {
        Intent intent = new Intent(context, PickupPointsActivity.class);
        intent.putExtra(EXTRA_PICKUP_POINT_ID, pickupPointId);
        intent.putExtra(EXTRA_PICKUP_POINT_TYPE, pickupPointType);
        intent.putExtra(EXTRA_DELIVERY_ADDRESS, deliveryAddress);

        return intent;
    }

    @Override
    public void onSearchRequested(final String searchText) {
        // Check that Google Play services is available
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Autocomplete needs Google Play services. A user-resolvable problem shows the platform's
        // update dialog, and any other failure is only logged, so the search does nothing.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                // Prompt user to update Google Play services.
                apiAvailability.showErrorDialogFragment(this, resultCode, 30422);
            } else {
                Timber.e("Places SDK not available - unable to connect to Google Play Services");
            }
        } else {
            // Define the places return fields, specifying only address and latitude/longitude.
            List<Place.Field> fields = Arrays.asList(Place.Field.ADDRESS, Place.Field.LAT_LNG);

            // Build intent for Places Autocomplete
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .setInitialQuery(searchText)
                    .build(this);

            // Launch Places Autocomplete
            autocompleteLauncher.launch(intent);
        }
    }

    @Override
    public void onResumeExtra() {
        // Runs on every resume through the BaseActivity hook, so the withdrawal info is shown
        // again each time the screen comes back.
        presenter.showWithdrawalInfo();
    }

    private void onAutocompleteResult(ActivityResult result) {
        Intent data = result.getData();
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                // The chosen place may be absent; in that case the search field, map and
                // lastLocation are all left as they were.
                final Place place = Autocomplete.getPlaceFromIntent(data);
                if (place == null) {
                    return;
                }

                final LatLng latLng = place.getLatLng();
                final String address = place.getAddress();
                view.setSearchText(address);

                // lastLocation is replaced by a Location built from the chosen coordinates, so a
                // later fallback to the last location uses the searched place.
                lastLocation = new Location("");
                lastLocation.setLatitude(latLng.latitude);
                lastLocation.setLongitude(latLng.longitude);

                view.showSelectedPosition(latLng);
                // Points are loaded by the address text, while the coordinates only move the map
                // marker.
                presenter.loadPickupPoints(address, pickupPointType);
                break;
            case RESULT_CANCELED:
                // A cancelled search hides the keyboard that the search input left open.
                KeyboardUtils.hideKeyboard(this, view.getSearchInput());
                break;
            default:
                break;
        }
    }

    /**
     * registerForActivityResult must run before the activity is started; a field initializer runs
     * during construction, which meets that rule.
     */
    public final ActivityResultLauncher<Intent> autocompleteLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAutocompleteResult
    );

    private void onResolutionResult(ActivityResult result) {
        switch (result.getResultCode()) {
            case Activity.RESULT_OK:
                // The user accepted the settings change, so the settings check is run again before
                // location is requested.
                startLocationUpdates();
                break;
            case Activity.RESULT_CANCELED:
                // Clearing the flag stops a later permission grant from restarting updates; points
                // are loaded from whatever lastLocation already holds, if anything.
                locationRequested = false;
                fallbackToLastLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Has the DialogInterface.OnClickListener shape so it can be passed as a method reference to
     * the permission alert.
     */
    private void openAppSettings(DialogInterface dialogInterface, int which) {
        UrlLauncher.openAppSettings(this);
    }

    public final ActivityResultLauncher<IntentSenderRequest> resolutionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(),
            this::onResolutionResult
    );

    private void onLocationSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
        // All location settings are satisfied. The client can initialize location requests here.
        setLoading(true);
        // A null Looper delivers the callback on the calling thread, which here is the main
        // thread. The request allows one update, so the callback fires once.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    private void onLocationSettingsFailure(Exception e) {
        // The cast assumes the settings client always fails with an ApiException.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                // Location settings are not satisfied. But could be fixed by showing the user
                // a dialog.
                // Cast to a resolvable exception.
                ResolvableApiException resolvable = (ResolvableApiException) e;
                // Show the resolution dialog through the launcher.
                resolutionLauncher.launch(new IntentSenderRequest.Builder(resolvable.getResolution()).build());
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                // Location settings are not satisfied. However, we have no way to fix the
                // settings so we won't show the dialog.
                locationRequested = false;
                break;
            default:
                // Any other status leaves locationRequested set and the location button still
                // marked active.
                break;
        }
    }

    private void onLocationUpdatesRemoved(Task task) {
        // Runs when removal completes, whether it succeeded or failed.
        locationRequested = false;
        setLoading(false);
    }

    @Override
    public void showAddress(String address) {
        view.setSearchText(address);
    }

    @Override
    public void onPhoneNumberSubmitted(PickupPoint selectedPickupPoint, String phoneNumber) {
        Intent returnIntent = new Intent();
        // The caller receives the ID it passed in, the chosen point and the phone number, the last
        // under the platform's standard phone-number extra.
        returnIntent.putExtra(EXTRA_PICKUP_POINT_ID, pickupPointId);
        returnIntent.putExtra(EXTRA_SELECTED_PICKUP_POINT, selectedPickupPoint);
        returnIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber);

        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onLocationRequested() {
        // A pending request or a missing permission leads to asking again. For example, a first
        // tap without permission sets the flag and shows the system prompt, and granting it starts
        // updates in onRequestPermissionsResult. Updates start directly only when nothing is
        // pending and the permission is already held.
        if (locationRequested || !hasLocationPermission()) {
            locationRequested = true;
            requestLocationPermission();
        } else {
            startLocationUpdates();
        }
    }

    public final void showPhoneDialog(PickupPoint pickupPoint) {
        // The dialog's submission comes back through onPhoneNumberSubmitted.
        FragmentNavigationUtils.showDialog(
                this,
                CartPhoneInfoDialogFragment.newInstance("", pickupPoint)
        );
    }

    @Override
    public void onPickupPointClicked(PickupPointViewHolder holder) {
        // A list item click and a map selection in onPickupPointSelected both lead to the same
        // phone dialog.
        PickupPoint pickupPoint = holder.boundItem.getPickupPoint();

        showPhoneDialog(pickupPoint);
    }

    public final void buildLocationRequest() {
        locationRequest = new LocationRequest();

        // A single update is enough to centre the map and search nearby, and the request ends by
        // itself afterwards.
        locationRequest.setNumUpdates(1);
        locationRequest.setPriority(100);

        // The settings request is built from the same LocationRequest, so the settings check
        // matches what will be requested. This must run before startLocationUpdates.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        locationSettingsRequest = builder.build();
    }

    public final boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onPickupPointSelected(PickupPoint pickupPoint) {
        showPhoneDialog(pickupPoint);
    }

    public final void createLocationCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // getLastLocation can return null; in that case nothing is geocoded and the map is
                // not moved, but the loading state is still cleared.
                lastLocation = locationResult.getLastLocation();
                loadPickupPointsAtLastLocation();
                setLoading(false);

                if (lastLocation != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    view.showSelectedPosition(latLng);
                    view.fitMapWhenReady();
                }
            }
        };
    }

    @Override
    public void showPickupPoints(List<PickupPoint> pickupPoints) {
        view.showPickupPoints(pickupPoints);
    }

    public final void setLoading(boolean val) {
        // Reports location loading through the location button's active state, which is separate
        // from showLoading, the presenter's panel toggle.
        view.setLocationButtonActive(val);
    }

    @Override
    public void showLoading(boolean val) {
        view.setPanelVisible(val);
    }

    public final void startLocationUpdates() {
        // Begin by checking if the device has the necessary location settings.
        locationRequested = true;
        settingsClient
                .checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, this::onLocationSettingsSuccess)
                .addOnFailureListener(this, this::onLocationSettingsFailure);

    }


    public final void stopLocationUpdates() {
        // The completion listener resets locationRequested and the button state once removal
        // finishes.
        fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this, this::onLocationUpdatesRemoved);
    }

    public final void loadPickupPointsAtLastLocation() {
        setLoading(false);
        if (lastLocation != null) {
            // Points are not loaded directly here; the coordinates go to the presenter for reverse
            // geocoding. With no known location nothing is requested.
            presenter.reverseGeocode(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    public final void fallbackToLastLocation() {
        loadPickupPointsAtLastLocation();
    }

    /*
    /////////////////////////////////////////////////
    /////     Lifecycle
    ////////////////////////////////////////////////
    */

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED tells the caller that no pickup point was chosen.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Injection
        MarketplaceComponentProvider.requireComponent()
                .pickupPointsSubComponent(new PickupPointsFactory(new WeakReference<>(this)))
                .inject(this);

        // The layout must be inflated before PickupPointsView wraps the decor view further down.
        setContentView(R.layout.activity_mkt_tha_pickuppoints);
        presenter.attachView(this);

        // Retrieve extras
        Intent intent = getIntent();
        if (intent != null) {
            pickupPointId = intent.getIntExtra(EXTRA_PICKUP_POINT_ID, -1);
            pickupPointType = intent.getIntExtra(EXTRA_PICKUP_POINT_TYPE, 1);
            deliveryAddress = intent.getParcelableExtra(EXTRA_DELIVERY_ADDRESS);
        }

        // Abort if not able to show a pickup point search on selected address
        if (deliveryAddress == null) {
            finish();
            return;
        }

        // Location utils
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        createLocationCallback();
        buildLocationRequest();

        // Attach UI
        view = new PickupPointsView(getWindow().getDecorView(), this, presenter);

        // Starts the initial search around the delivery address passed in the extras.
        presenter.selectAddress(pickupPointType, deliveryAddress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location and UI are not set up when onCreate aborted early
        if (fusedLocationClient != null) {
            stopLocationUpdates();
        }
        // Always safe to call here, since the presenter was attached before any early finish.
        presenter.detachView();
        if (view != null) {
            view.detach();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // An empty result array, as returned for an interrupted request, is ignored, and
            // locationRequested stays as it was.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant starts updates only when a location request is still pending, not
                    // for every permission result.
                    if (locationRequested) {
                        startLocationUpdates();
                    }
                } else {
                    // Permission denied: offer to open the app settings
                    AlertDialogs.showLocationPermissionAlert(
                            this,
                            this::openAppSettings);
                }
            }
        }
    }

    @Override
    public void onLocateClicked(PickupPointViewHolder holder) {
        PickupPoint pickupPoint = holder.boundItem.getPickupPoint();
        // Centres the map on the tapped point at a fixed zoom of 18.
        view.moveCamera(pickupPoint.latitude, pickupPoint.longitude, 18.0F);
    }


    /*
    /////////////////////////////////////////////////
    /////     Helpers
    ////////////////////////////////////////////////
    */

    @Override
    public Fragment findFragmentById(int id) {
        // Gives the view callback access to fragments hosted in this activity's support fragment
        // manager.
        return getSupportFragmentManager().findFragmentById(id);
    }
}
