package com.garrinia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import com.garrinia.ws.model.BaseAddress;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The device's location and the device's geocoder, between addresses and coordinates.
 */
public final class GeoCodingUtils {

    private GeoCodingUtils() {
    }

    /** Whether the network or the GPS provider is switched on. */
    public static boolean isLocationAvailable(Context context, LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Sends the listener the device's locations, from the network provider when it is on, else
     * from the GPS; the caller holds the location permission and removes the listener.
     */
    @SuppressLint("MissingPermission")
    public static void startLocationUpdates(Context context, LocationManager locationManager, LocationListener listener) {
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : LocationManager.GPS_PROVIDER;
        locationManager.requestLocationUpdates(provider, 0L, 0f, listener);
    }

    /** The address at the location, or null when the geocoder knows none or can't be reached. */
    @Nullable
    public static Address getAddressFromLocation(Context context, Location location) {
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The coordinates of the address (street, zip code and city), looked up off the main thread
     * and delivered on it; empty when the geocoder finds nothing.
     */
    public static Maybe<LatLng> getCoordinates(BaseAddress address, Context context) {
        return Maybe.fromCallable(() -> {
                    Address found = geocodeAddress(address.getAddress() + " " + address.zipCode + " " + address.city, context);
                    return found == null ? null : new LatLng(found.getLatitude(), found.getLongitude());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The first address the geocoder finds for the text, or null when it finds none. */
    @Nullable
    public static Address geocodeAddress(String address, Context context) throws IOException {
        List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
        return found == null || found.isEmpty() ? null : found.get(0);
    }
}
