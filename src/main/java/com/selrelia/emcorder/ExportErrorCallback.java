/*
 * Reports a failed export: it closes the progress dialog of the fragment reached through the click
 * listener, if that dialog is showing, then shows the error message in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ExportErrorCallback implements HttpSyncTask.ErrorListener {
    final CustomerSearchClickListener2 listener;

    ExportErrorCallback(CustomerSearchClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        if(listener.fragment.progressDialog.isShowing())
            listener.fragment.progressDialog.dismiss();
        Toast.makeText(listener.fragment.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
