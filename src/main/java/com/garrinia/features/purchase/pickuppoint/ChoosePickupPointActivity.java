/*
 * Lets the member choose a pickup point for the cart and returns it, with a phone number, to the
 * calling activity as the result. Points come from the start intent, or from the saved state after
 * recreation, and are shown in both a list fragment and a map fragment. A new search replaces
 * them, whether it comes from the typed address or from the device location. A valid zip code
 * typed in starts a cities lookup that fills the city field, while geocoding the searched address
 * only moves the map. Choosing a point shows either the inline phone form or a phone dialog, and
 * submitting the phone sets RESULT_OK and finishes.
 */
package com.garrinia.features.purchase.pickuppoint;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.model.LatLng;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.cart.validators.CartFormValidator;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.KeyboardUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.purchase.delivery.CartPhoneInfoDialogFragment;
import com.garrinia.features.purchase.delivery.ChooseAddressActivity;
import com.garrinia.features.purchase.delivery.DaggerAddressComponent;
import com.garrinia.features.purchase.network.service.CitiesService;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.ui.widget.SlidingUpPanelLayout;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.GeoCodingUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.cart.GetPickupPointsListCallbacks;
import com.garrinia.ws.model.BaseAddress;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.model.PickupPoint;
import com.garrinia.ws.result.address.GetCitiesByZipCodeResult;
import com.garrinia.ws.result.cart.GetPickupPointListResult;
import com.garrinia.ws.service.OrderPipeCartDeliveryService;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Implements the list, map and phone dialog callbacks so those components can reach this host by
 * casting it, as the list fragment does with its context in onAttach.
 */
public class ChoosePickupPointActivity extends ToolbarBaseActivity implements PickupPointsListFragment.PickupPointsListCallback,
        PickupPointsMapFragment.PickupPointsMapCallback, CartPhoneInfoDialogFragment.PhoneDialogFragmentCallback {

    public static final String CLASS_NAME_PREFIX = ChooseAddressActivity.class.getName();

    /**
     * Result extras: the chosen point, which also carries the submitted phone, and the phone on
     * its own.
     */
    public static final String EXTRA_RESULT_SELECTED_PICKUPPOINT = CLASS_NAME_PREFIX + ":RESULT_SELECTED_PICKUPPOINT";
    public static final String EXTRA_RESULT_PHONE = CLASS_NAME_PREFIX + ":RESULT_PHONE";

    /**
     * Start arguments; the pickup points key is also reused as the saved-state key in
     * onSaveInstanceState.
     */
    public static final String EXTRA_ARG_ADDRESS = CLASS_NAME_PREFIX + ":ARG_ADDRESS";
    public static final String EXTRA_ARG_PICKUPPOINTS = CLASS_NAME_PREFIX + ":ARG_PICKUPPOINTS";
    public static final String EXTRA_ARG_TOP_PICKUPPOINTS = CLASS_NAME_PREFIX + ":ARG_TOP_PICKUPPOINTS";

    /**
     * Read from the start intent and required, since the activity finishes without it; it seeds
     * the search fields and the phone.
     */
    public MemberAddress memberAddress;
    /**
     * Set by onPickupPointLocalized and reset to null by every displayPickupPoints call; the
     * inline phone field's Done action submits this point.
     */
    public PickupPoint selectedPickupPoint;

    /**
     * May be null depending on the inflated layout; null makes onPickupPointLocalized open the
     * phone dialog instead of showing this form.
     */
    public View searchControllerLayout;
    public EditText addressEditText;
    public EditText zipCodeEditText;
    public EditText cityEditText;
    public EditText phoneEditText;

    public SlidingUpPanelLayout slidingLayout;
    public PickupPointsListFragment listFragment;
    public PickupPointsMapFragment mapFragment;

    /**
     * List currently displayed, replaced by each search result and written to the saved state so
     * recreation keeps the last results.
     */
    public ArrayList<PickupPoint> pickupPoints;

    public LocationManager locationManager;
    public LocationListener locationListener;

    /**
     * Holds every cities lookup subscription so onDestroy can dispose them all at once.
     */
    public io.reactivex.disposables.CompositeDisposable citiesDisposables = new io.reactivex.disposables.CompositeDisposable();

    public Disposable geocodingDisposable;

    /**
     * Latest cities lookup, kept so the next lookup can remove it from the composite, which also
     * disposes it.
     */
    private Disposable citiesDisposable;

    public CitiesService citiesService;
    public CartDataSource memberSession;

    /**
     * Builds the start intent; the top list may be empty or null, in which case the order of
     * pickupPoints is kept.
     */
    public static Intent createIntent(Context context, MemberAddress memberAddress, ArrayList<PickupPoint> topPickupPoints, ArrayList<PickupPoint> pickupPoints) {
        Intent i = new Intent(context, ChoosePickupPointActivity.class);
        i.putExtra(EXTRA_ARG_ADDRESS, memberAddress);
        i.putParcelableArrayListExtra(EXTRA_ARG_PICKUPPOINTS, pickupPoints);
        i.putParcelableArrayListExtra(EXTRA_ARG_TOP_PICKUPPOINTS, topPickupPoints);
        return i;
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public void injectMembers() {
        DaggerAddressComponent.builder().memberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectChoosePickupPointActivity(this);
    }

    @Override
    public void onMenuTinted() {
        // With an empty cart there is nothing to pick a point for, so the screen closes.
        if (memberSession.isCartEmpty()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so every early exit (missing data, empty cart, back press) reports a cancel to
        // the caller.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_choose_pickuppoint);
        showToolbarTitle(getLocalizedString(R.string.mobile_orderpipe_step1_title_shop_delivery));

        ArrayList<PickupPoint> topPickupPoints = null;

        Intent start = getIntent();
        // Saved state wins over the intent: after recreation the last displayed list is kept, and
        // the top list is not re-applied because it is only read when that list is empty.
        if (savedInstanceState != null) {
            pickupPoints = savedInstanceState.getParcelableArrayList(EXTRA_ARG_PICKUPPOINTS);
        }
        if (start != null) {
            memberAddress = start.getParcelableExtra(EXTRA_ARG_ADDRESS);
            if (CollectionUtils.isEmptyList(pickupPoints)) {
                pickupPoints = start.getParcelableArrayListExtra(EXTRA_ARG_PICKUPPOINTS);
                topPickupPoints = start.getParcelableArrayListExtra(EXTRA_ARG_TOP_PICKUPPOINTS);
            }
        }

        // Without points or an address there is nothing to show, so it finishes with the cancel
        // result set above.
        if (CollectionUtils.isEmptyList(pickupPoints) || memberAddress == null) {
            finish();
            return;
        }

        // Top pickup points are moved to the head of the list
        if (!CollectionUtils.isEmptyList(topPickupPoints)) {
            // Example: list [A, B, C, D] with top [C, A] becomes [B, D] after removeAll (matched
            // by equals), then [C, A, B, D] after addAll at index 0.
            pickupPoints.removeAll(topPickupPoints);
            pickupPoints.addAll(0, topPickupPoints);
        }

        addressEditText = (EditText) findViewById(R.id.pickuppoints_search_address_txt);
        addressEditText.setHint(getLocalizedString(R.string.mobile_orderpipe_step1_text_search_address));
        addressEditText.setText(memberAddress.getAddress());


        zipCodeEditText = findViewById(R.id.pickuppoints_search_zipcode_txt);
        zipCodeEditText.setHint(getLocalizedString(R.string.mobile_member_addressbook_field_zipcode));
        zipCodeEditText.setText(memberAddress.zipCode);
        // The watcher is added after the prefill, so the initial zip code does not start a cities
        // lookup.
        zipCodeEditText.addTextChangedListener(new ZipCodeTextWatcher());

        cityEditText = findViewById(R.id.pickuppoints_search_city_txt);
        cityEditText.setHint(getLocalizedString(R.string.mobile_member_addressbook_text_city));
        cityEditText.setText(memberAddress.city);
        // One listener serves both the keyboard search action and the search button, so both run
        // the same validation and request.
        final KeyboardUtils.SearchActionListener searchListener = new CitySearchEditorListener();
        cityEditText.setOnEditorActionListener(searchListener);

        ImageView searchAddressButton = (ImageView) findViewById(R.id.pickuppoints_search_btn);
        // The button and the phone field are optional in the layout, hence the null checks.
        if (searchAddressButton != null) {
            searchAddressButton.setOnClickListener(v -> searchListener.onSearch());
        }

        searchControllerLayout = findViewById(R.id.pickuppoints_search_controller_layout);

        phoneEditText = (EditText) findViewById(R.id.delivery_pickuppoints_search_phone_text);

        if (phoneEditText != null) {
            phoneEditText.setOnEditorActionListener(new KeyboardUtils.DoneActionListener() {
                @Override
                public void onDone() {
                    onPhoneNumberSubmitted(selectedPickupPoint, phoneEditText.getText().toString());
                }
            });
            phoneEditText.setText(memberAddress.telephone);
        }

        // Created here so the GPS menu action can start updates at any time after creation.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdateListener();

        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        listFragment = (PickupPointsListFragment) getSupportFragmentManager().findFragmentById(R.id.pickupPointsListFragment);
        mapFragment = (PickupPointsMapFragment) getSupportFragmentManager().findFragmentById(R.id.pickupPointsMapFragment);

        // Shows the passed-in list at once, then geocodes the member address to move the map to
        // it.
        displayPickupPoints(pickupPoints);
        searchPickupPointsNear(memberAddress);
    }

    @Override
    public void onResumeExtra() {
        MixpanelEvent2.EventBuilder.viewPage("Withdrawal point selection").getEvent().track(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(EXTRA_ARG_PICKUPPOINTS, pickupPoints);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_gps) {
            requestLocation();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Location services off shows a toast; permission granted shows a wait dialog and starts
     * updates; otherwise a rationale alert or a direct permission request, whose grant re-enters
     * here through onPermissionResult.
     */
    public final void requestLocation() {
        if (GeoCodingUtils.isLocationAvailable(this, locationManager)) {
            if (AndroidUtils.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                WaitDialog.showDelayed(this);
                GeoCodingUtils.startLocationUpdates(this, locationManager, locationListener);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialogs.showLocationPermissionAlert(this, (dialog, which) -> {
                    onPermissionRationaleConfirmed(dialog, which);
                });
            } else {
                requestLocationPermission();
            }
        } else {
            ToastUtils.showLocalisationActivatedToast(this);
        }
    }

    private void onPermissionRationaleConfirmed(DialogInterface dialog, int which) {
        requestLocationPermission();
    }

    /**
     * A null city list becomes empty, so showFirstCity falls back to the localized other-city
     * text.
     */
    private List extractCities(GetCitiesByZipCodeResult result) throws Exception {
        return nullToEmpty(result.getCities());
    }

    /**
     * Fills the city field with the first returned city, or with the localized other-city text
     * when there is none.
     */
    private void showFirstCity(List cities) throws Exception {
        if (!CollectionUtils.isEmptyList(cities)) {
            cityEditText.setText((CharSequence) cities.get(0));
        } else {
            cityEditText.setText(getLocalizedString(R.string.mobile_orderpipe_step1_textfield_other_city));
        }
    }

    public final void loadCitiesByZipCode(final String zipCode) {
        if (citiesDisposable != null) {
            citiesDisposables.remove(citiesDisposable);
        }
        // Runs the request on the io scheduler and delivers on the main thread; any error becomes
        // an empty list, so a failed lookup still sets the other-city text.
        Disposable disposable = citiesService.getCitiesByZipCode(memberAddress.countryId, zipCode, 1)
                .map(result -> extractCities(result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturnItem(Collections.emptyList())
                .subscribe(cities -> showFirstCity(cities), Timber::e);
        citiesDisposable = disposable;
        citiesDisposables.add(disposable);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onPermissionResult(int grantResult) {
        // On grant it calls requestLocation again, which now takes the permission-granted branch
        // and starts updates.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            requestLocation();
        } else {
            ToastUtils.showLocationPermissionToast(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location updates and hides the wait dialog when the screen leaves the foreground,
        // so no fix arrives while stopped.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
            WaitDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels geocoding and all cities lookups so no result touches the views after
        // destruction.
        cancelPendingGeocoding();
        citiesDisposables.dispose();
    }

    public final void cancelPendingGeocoding() {
        if (geocodingDisposable != null) {
            geocodingDisposable.dispose();
            geocodingDisposable = null;
        }
    }

    /**
     * Replaces the shown list in both fragments, hides the phone form and clears the selection, so
     * a point picked from an older list cannot be submitted through the form.
     */
    public final void displayPickupPoints(ArrayList<PickupPoint> pickupPoints) {
        this.pickupPoints = pickupPoints;
        if (searchControllerLayout != null)
            searchControllerLayout.setVisibility(View.GONE);
        selectedPickupPoint = null;
        if (listFragment != null) {
            listFragment.setPickupPoints(pickupPoints);
        }
        if (mapFragment != null) {
            mapFragment.setPickupPoints(pickupPoints);
        }

        // A null or empty search result keeps empty fragments and shows a no-results toast.
        if (CollectionUtils.isEmptyList(pickupPoints)) {
            ToastUtils.showNoResultsToast(this);
        }
    }

    /**
     * Turns a forward-geocoded address back into a Location so reverseGeocodeLocation can derive
     * the street, zip code and city from its coordinates.
     */
    public final void resolveAddressLocation(Address address) {
        if (address == null)
            return;

        Location location = new Location("");
        location.setLatitude(address.getLatitude());
        location.setLongitude(address.getLongitude());
        reverseGeocodeLocation(location);
    }

    /**
     * Acts once: the first fix hides the wait dialog, stops updates and resolves the position into
     * an address.
     */
    public class LocationUpdateListener implements android.location.LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            WaitDialog.hide();

            if (locationListener != null) {
                locationManager.removeUpdates(locationListener);
                Address address = GeoCodingUtils.getAddressFromLocation(ChoosePickupPointActivity.this, location);
                resolveAddressLocation(address);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * The Geocoder call runs on the calling thread and only its first match is used. The address
     * is shown on the map, and with a non-empty cart the server is asked for nearby points. After
     * that the fields are filled in.
     */
    public final void reverseGeocodeLocation(Location location) {
        WaitDialog.hide();
        if (location != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                List<Address> listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (null != listAddresses && listAddresses.size() >= 1) {
                    Address address = listAddresses.get(0);

                    MemberAddress searchAddress = new MemberAddress();
                    searchAddress.address1 = address.getThoroughfare();
                    searchAddress.zipCode = address.getPostalCode();
                    searchAddress.city = address.getLocality();

                    showAddressOnMap(address);

                    // With an empty cart the map still moves, but no request is sent and the
                    // fields keep their text.
                    if (memberSession.isCartEmpty()) {
                        return;
                    }

                    GetPickupPointsListCallbacks getPickupPointListCallbacks = new GetPickupPointsListCallbacks(this) {
                        @Override
                        public void onRequestSuccess(GetPickupPointListResult result) {
                            // Only the top10 list is displayed; a null datas wrapper leaves the
                            // current list on screen.
                            GetPickupPointListResult.PickUpPointWrapper wrapper = result.datas;
                            if (wrapper != null) {
                                displayPickupPoints(wrapper.top10);
                            }
                        }
                    };

                    OrderPipeCartDeliveryService.getPickupPointList(memberSession.getCartId(), searchAddress.address1,
                            searchAddress.zipCode, searchAddress.city, this, getPickupPointListCallbacks);

                    // Setting the zip code fires ZipCodeTextWatcher, so a valid code starts a
                    // cities lookup whose result overwrites the city set two lines below.
                    addressEditText.setText(address.getThoroughfare());
                    zipCodeEditText.setText(address.getPostalCode());
                    cityEditText.setText(address.getLocality());
                }
            } catch (IOException e) {
                // A geocoder I/O failure is only logged; list, map and fields stay as they were.
                Timber.e(e, getClass().getSimpleName());
            }
        }
    }

    public final void showAddressOnMap(Address address) {
        if (mapFragment != null) {
            mapFragment.showAddress(address);
        }
    }

    /**
     * Needs a valid zip code and a non-empty street before searching; the city may be blank. It
     * then asks the server for points near the typed address and moves the map to that address.
     */
    public class CitySearchEditorListener extends KeyboardUtils.SearchActionListener {
        @Override
        public void onSearch() {
            if (!CartFormValidator.AddressFormValidator.isValidZipCode(zipCodeEditText.getText().toString())
                    || TextUtils.isEmpty(addressEditText.getText().toString())) {
                return;
            }

            if (memberSession.isCartEmpty()) {
                return;
            }

            MemberAddress address = new MemberAddress();
            address.address1 = addressEditText.getText().toString();
            address.zipCode = zipCodeEditText.getText().toString();
            address.city = cityEditText.getText().toString();

            GetPickupPointsListCallbacks getPickupPointListCallbacks = new GetPickupPointsListCallbacks(ChoosePickupPointActivity.this) {
                @Override
                public void onRequestSuccess(GetPickupPointListResult result) {
                    GetPickupPointListResult.PickUpPointWrapper wrapper = result.datas;
                    if (wrapper != null) {
                        displayPickupPoints(wrapper.top10);
                    }
                }
            };

            WaitDialog.showDelayed(ChoosePickupPointActivity.this);

            OrderPipeCartDeliveryService.getPickupPointList(memberSession.getCartId(), address.address1,
                    address.zipCode, address.city, ChoosePickupPointActivity.this, getPickupPointListCallbacks);

            // Geocoding the typed address runs alongside the server request and only moves the
            // map; the list changes when the request succeeds.
            searchPickupPointsNear(address);
        }
    }

    /**
     * Disposes any earlier geocoding first, so only the latest search moves the map.
     */
    public final void searchPickupPointsNear(BaseAddress address) {
        cancelPendingGeocoding();

        geocodingDisposable = GeoCodingUtils.getCoordinates(address, this)
                .subscribe(this::onLocationFound, Timber::e);
    }

    /**
     * Only the coordinates are set; the map fragment gets an Address built just to carry them.
     */
    private void onLocationFound(LatLng latLng) throws Exception {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latLng.latitude);
        address.setLongitude(latLng.longitude);
        showAddressOnMap(address);
    }

    @Override
    public void onPickupPointFocused(PickupPoint pickupPoint) {
        if (mapFragment != null) {
            mapFragment.selectMarker(pickupPoint);
        }
        if (slidingLayout != null) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onPickupPointLocalized(PickupPoint origin) {
        // Stores the choice and marks it in the list, then asks for a phone number either through
        // the inline form or through a dialog prefilled with the member's phone.
        this.selectedPickupPoint = origin;

        if (listFragment != null) {
            listFragment.setSelectedPickupPoint(selectedPickupPoint);
        }

        if (searchControllerLayout == null)
            FragmentNavigationUtils.showDialog(this, CartPhoneInfoDialogFragment.newInstance(memberAddress.telephone, selectedPickupPoint));
        else
            searchControllerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPhoneNumberSubmitted(PickupPoint pickupPoint, String phoneNumber) {
        // This updates the pickupPoint argument: the phone dialog passes its own point, the inline
        // phone field the selected one.
        pickupPoint.telephone = phoneNumber;

        // The caller receives the point, which now carries the phone, and the phone as its own
        // extra.
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_SELECTED_PICKUPPOINT, pickupPoint);
        data.putExtra(EXTRA_RESULT_PHONE, phoneNumber);

        setResult(Activity.RESULT_OK, data);

        finish();
    }

    /**
     * Returns an immutable empty list for null, so callers can check size without a null check.
     */
    public final <T> List<T> nullToEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public void handleCartClick() {
    }

    /**
     * Only afterTextChanged acts; the other two callbacks do nothing.
     */
    public class ZipCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Each valid zip code edit starts a new cities lookup. Earlier lookups are cancelled,
         * so only the latest one sets the city.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (CartFormValidator.AddressFormValidator.isValidZipCode(zipCodeEditText.getText().toString())) {
                loadCitiesByZipCode(zipCodeEditText.getText().toString());
            }
        }
    }
}
