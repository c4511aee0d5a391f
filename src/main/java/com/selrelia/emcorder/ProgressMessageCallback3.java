/*
 * Shows each progress message from the ship ID request in the search screen's dialog, replacing
 * the previous text.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageCallback3 implements HttpSyncTask.ProgressListener {
    final searchShipID activity;

    ProgressMessageCallback3(searchShipID activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String message) {
        activity.progressDialog.setMessage(message);
    }
}
