/*
 * Reports a failed depot order request: dismisses the fragment's progress dialog if it is showing
 * and shows the message in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ErrorToastCallback2 implements HttpSyncTask.ErrorListener {
    final DepotOrderFragment2 depotFragment;

    ErrorToastCallback2(DepotOrderFragment2 contextFragment) {
        depotFragment = contextFragment;
    }

    @Override
    public void onError(String message) {
        // Checked first so dismiss is only called on a dialog that is showing.
        if(depotFragment.progressDialog.isShowing()) {
            depotFragment.progressDialog.dismiss();
        }
        Toast.makeText(depotFragment.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
