package com.selrelia.utils;

import android.content.IntentSender;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Receives the settings check result sent from LocationHelper.startLocationUpdates.
 */
class LocationSettingsListener implements ResultCallback<LocationSettingsResult> {
    final LocationHelper helper;

    LocationSettingsListener(LocationHelper locationHelper) {
        helper = locationHelper;
    }

    @Override
    public void onResult(LocationSettingsResult settingsResult) {
        Status status = settingsResult.getStatus();
        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                // The user's answer reaches helper.activity's onActivityResult with request code
                // 199.
                status.startResolutionForResult(helper.activity, 199);
            } catch (IntentSender.SendIntentException ex) {
                // Ignore the error.
            }
        }
    }
}
