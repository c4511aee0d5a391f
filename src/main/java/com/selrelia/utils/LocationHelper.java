package com.selrelia.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Reports provider state and starts a one-time location settings check on the given activity.
 */
public class LocationHelper implements GoogleApiClient.ConnectionCallbacks {

    Activity activity;
    protected LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean requested = false;
    private GoogleApiClient apiClient;
    public LocationHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isLocationEnabled() {
        // True when either the GPS provider or the network provider is on. Both off gives false.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        networkEnabled =
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (gpsEnabled || networkEnabled)
            return true;
        else
            return false;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }
    public void startLocationUpdates(){
        // The client and settings check are built only once per helper. Later calls do nothing.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(new ConnectionFailedListener(this))
                    .addApi(LocationServices.API)
                    .build();
            apiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);

            // ask the user to resolve the location settings if needed
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build());
            // The callback runs later, after checkLocationSettings completes, not before this
            // method returns.
            result.setResultCallback(new LocationSettingsListener(this));
        }

    }
}
