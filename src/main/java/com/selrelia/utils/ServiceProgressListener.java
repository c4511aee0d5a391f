package com.selrelia.utils;

/**
 * Progress text is discarded. HttpSyncTask calls this listener, so it must be non-null.
 */
class ServiceProgressListener implements HttpSyncTask.ProgressListener {
    final GpsDataSyncService service;

    ServiceProgressListener(GpsDataSyncService service) {
        this.service = service;
    }
    @Override
    public void onProgress(String progress) {
    }
}
