/*
 * Error listener for report requests: it closes the fragment's processing dialog if open, then
 * shows the error text in a long toast, so the screen is usable again after a failed request.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ReportErrorCallback implements HttpSyncTask.ErrorListener {
    final ReportsFragment fragment;

    ReportErrorCallback(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String s) {
        if (fragment.processingDialog.isShowing()) {
            fragment.processingDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), s, Toast.LENGTH_LONG).show();
    }
}
