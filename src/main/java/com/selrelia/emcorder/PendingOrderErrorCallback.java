/*
 * Handles a failed pending-order request: closes the search screen's progress dialog if it is
 * still open, then shows the error message in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class PendingOrderErrorCallback implements HttpSyncTask.ErrorListener {

    final searchPendingorder pendingOrderSearch;

    PendingOrderErrorCallback(searchPendingorder pendingOrderSearch) {
        this.pendingOrderSearch = pendingOrderSearch;
    }

    @Override
    public void onError(String message) {
        if (pendingOrderSearch.progressDialog.isShowing()) {
            pendingOrderSearch.progressDialog.dismiss();
        }

        Toast.makeText(pendingOrderSearch.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
