/*
 * Reports an HTTP task error on the depot order fragment: it closes the fragment's progress dialog
 * if it is open, then shows the message in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ToastErrorHandler implements HttpSyncTask.ErrorListener {
    final DepotOrderFragment fragment;

    ToastErrorHandler(DepotOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorMsg) {
        if (fragment.progressDialog.isShowing()) fragment.progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }
}
