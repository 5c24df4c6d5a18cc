package com.valdato.ajaruser;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoder for the tests: every point has an address, named after its coordinates.
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, String.format(Locale.ROOT, "%.4f, %.4f", latitude, longitude));
        address.setThoroughfare(address.getAddressLine(0));
        return Collections.singletonList(address);
    }
}
