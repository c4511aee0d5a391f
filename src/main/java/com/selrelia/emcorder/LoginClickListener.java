/*
 * Checks location before login. If location is enabled and permission is held, it calls
 * attemptLogin. If location is enabled but permission is missing, it requests fine and coarse
 * location. If location is off, it calls startLocationUpdates.
 */
package com.selrelia.emcorder;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.selrelia.utils.LocationHelper;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.locationHelper = new LocationHelper(activity);
        if (activity.locationHelper.isLocationEnabled()) {
            if (activity.hasLocationPermission()) {
                activity.attemptLogin();
            } else {
                // Login is not attempted on this click. The grant result for request code 0 goes
                // to the activity's permission callback.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            }
        } else {
            activity.locationHelper.startLocationUpdates();
        }
        // The helper exists only for the duration of this click.
        activity.locationHelper = null;
    }
}
