/*
 * Progress listener for the customer fetch request: each progress message from HttpSyncTask
 * replaces the text of the owner's progress dialog, without showing or hiding it.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageCallback implements HttpSyncTask.ProgressListener {
    final FetchCustomerClickListener listener;

    ProgressMessageCallback(FetchCustomerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(String message) {
        this.listener.owner.progressDialog.setMessage(message);
    }
}
