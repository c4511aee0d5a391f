/*
 * Each progress status from the HTTP task replaces the message of the progress dialog of the
 * fragment reached through the click listener.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ExportProgressCallback implements HttpSyncTask.ProgressListener {
    final CustomerSearchClickListener2 listener;

    ExportProgressCallback(CustomerSearchClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(String status) {
        listener.fragment.progressDialog.setMessage(status);
    }
}
