/*
 * Reports a failed ship ID request. It closes the progress dialog if it is showing, then shows the
 * error text in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ErrorToastCallback3 implements HttpSyncTask.ErrorListener {
    final searchShipID activity;

    ErrorToastCallback3(searchShipID activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
