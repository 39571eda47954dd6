/*
 * Decides whether a time in or out should be blocked. Each path calls listener.onChecked exactly
 * once, synchronously. The flag is false when no fence is set or the device is inside it. It is
 * true with a message when there is no device location, the shift address cannot be geocoded, or
 * the device lies beyond the radius.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.models.TimeSheetGeoFencing;

import java.io.IOException;
import java.util.List;

/**
 * Checks before a time in/out that the device is within the geofence radius of the shift's
 * address.
 */
public class TimeSheetGeofencingChecker {

    public void initGeofencingChecker(Context context, String processType, LatLng deviceCoordinates, String address, TimeSheetGeoFencing geoFencing, GeofencingCheckerListener listener) {
        // No fence or no radius means the check passes and no location is needed.
        if (geoFencing == null || geoFencing.getRadius() == null) {
            listener.onChecked(false, null);
            return;
        }
        if (deviceCoordinates == null) {
            listener.onChecked(true, context.getString(R.string.geofence_no_location));
            return;
        }
        List<Address> addresses = null;
        try {
            // Geocoder looks up the address and blocks until it answers. An IOException is
            // swallowed and leaves the list null, which the next check reports as an unknown
            // address.
            addresses = new Geocoder(context).getFromLocationName(address, 1);
        } catch (IOException ignored) {
        }
        if (addresses == null || addresses.isEmpty()) {
            listener.onChecked(true, context.getString(R.string.geofence_no_address));
            return;
        }
        // distanceBetween writes the straight-line distance in meters into the first slot of the
        // array.
        float[] distance = new float[1];
        Location.distanceBetween(deviceCoordinates.latitude, deviceCoordinates.longitude, addresses.get(0).getLatitude(), addresses.get(0).getLongitude(), distance);
        if (distance[0] > geoFencing.getRadius()) {
            // Underscores in the process type become spaces for the user-facing message.
            listener.onChecked(true, context.getString(R.string.geofence_outside, processType.replace("_", " ")));
        } else {
            listener.onChecked(false, null);
        }
    }

    public interface GeofencingCheckerListener {
        void onChecked(boolean hasError, String errorMessage);
    }
}
