/*
 * Progress callback for an HttpSyncTask that copies each progress message into the owning depot
 * order fragment's progress dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageListener implements HttpSyncTask.ProgressListener {

    final DepotOrderFragment owner;

    ProgressMessageListener(final DepotOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(final String message) {
        this.owner.progressDialog.setMessage(message);
    }
}
