/*
 * Shows each progress message from the pending-order request as the text of the search screen's
 * progress dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class PendingOrderProgressCallback implements HttpSyncTask.ProgressListener {

    final searchPendingorder pendingOrderSearch;

    PendingOrderProgressCallback(searchPendingorder pendingOrderSearch) {
        this.pendingOrderSearch = pendingOrderSearch;
    }

    @Override
    public void onProgress(String message) {
        pendingOrderSearch.progressDialog.setMessage(message);
    }
}
