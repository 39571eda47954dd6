/*
 * Static location checks for the map screens; they read only the system LocationManager.
 */
package com.lanletia.helpers;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location helpers for the map screens.
 */
public class MapUtils {

    /**
     * True when the device can give a location at all: GPS or the network provider is switched
     * on.
     */
    public static boolean isLocationProviderAvailable(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the provider switches are read, so true does not mean a fix is already available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
