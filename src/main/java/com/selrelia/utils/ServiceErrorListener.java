package com.selrelia.utils;

/**
 * An upload exception stops the service loop after its current pass.
 */
class ServiceErrorListener implements HttpSyncTask.ErrorListener {
    final GpsDataSyncService service;

    ServiceErrorListener(GpsDataSyncService service) {
        this.service = service;
    }
    @Override
    public void onError(String error) {
        // Only the value 1 is tested by the loop.
        service.stopRequested=1;
    }
}
