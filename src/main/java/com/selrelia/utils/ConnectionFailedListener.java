package com.selrelia.utils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Receives connection failures from the client built in LocationHelper. No action is taken.
 */
class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    final LocationHelper helper;

    ConnectionFailedListener(LocationHelper locationHelper) {
        helper = locationHelper;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }
}
