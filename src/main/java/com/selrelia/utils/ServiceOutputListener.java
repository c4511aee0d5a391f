package com.selrelia.utils;

import android.util.Log;

// Implementation of OutputListener
class ServiceOutputListener implements HttpSyncTask.OutputListener {
    /**
     * Called on the main thread after an upload finishes.
     */
    final GpsDataSyncService service;

    ServiceOutputListener(GpsDataSyncService service) {
        this.service = service;
    }
    @Override
    public void onOutput(String response) {
        Log.d("GPS output",service.fromId + " | "+ service.toId+" | "+response);
        // Only a reply containing "inserted" deletes the batch. An empty or other reply keeps it
        // for retry.
        if(response.contains("inserted")){
            service.dataStore.deleteGpsDetailsRange(service.fromId, service.toId);
        }
    }
}
