/*
 * Shows each progress message from the depot order request in the fragment's progress dialog,
 * replacing the previous text.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageCallback2 implements HttpSyncTask.ProgressListener {
    final DepotOrderFragment2 depotFragment;

    ProgressMessageCallback2(DepotOrderFragment2 contextFragment) {
        depotFragment = contextFragment;
    }

    @Override
    public void onProgress(String message) {
        depotFragment.progressDialog.setMessage(message);
    }
}
