/*
 * Stands in for the phone's geocoder under Robolectric: Robolectric's own answers every position with one list set
 * beforehand. This one knows the places a steps file names where the phone stands (Phone.moveTo) and turns a
 * position into the nearest of them, as the phone's geocoding service turns it into the address there.
 */
package stubs.device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlaceKnowingGeocoder {

    /** The places the phone has stood in (one geocoder a process, as the phone's service). */
    private static final List<Address> places = new ArrayList<>();

    /** The geocoder learns the place at this position: its name is the address's town. */
    static void know(double latitude, double longitude, String name) {
        Address place = new Address(Locale.getDefault());
        place.setLatitude(latitude);
        place.setLongitude(longitude);
        place.setLocality(name);
        place.setFeatureName(name);
        synchronized (places) {
            places.add(place);
        }
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /** The known places nearest the position first, at most maxResults; none when it knows none. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180) {
            throw new IllegalArgumentException("latitude " + latitude + ", longitude " + longitude);
        }
        List<Address> nearest;
        synchronized (places) {
            nearest = new ArrayList<>(places);
        }
        nearest.sort(Comparator.comparingDouble(place -> distance(place, latitude, longitude)));
        return nearest.subList(0, Math.min(maxResults, nearest.size()));
    }

    @Implementation
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults));
    }

    private static float distance(Address place, double latitude, double longitude) {
        float[] metres = new float[1];
        Location.distanceBetween(place.getLatitude(), place.getLongitude(), latitude, longitude, metres);
        return metres[0];
    }
}
