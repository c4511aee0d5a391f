/*
 * Shows each progress message from the cancel request in the fragment's progress dialog, looked up
 * through the fragment on every call.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class CancelRequestProgressListener implements HttpSyncTask.ProgressListener {
    final OrderRequestCancelFragment fragment;

    CancelRequestProgressListener(OrderRequestCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(String message) {
        fragment.progressDialog.setMessage(message);
    }
}
