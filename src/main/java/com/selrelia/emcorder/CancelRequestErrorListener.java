package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

/**
 * On a cancel request error, hides the progress dialog and shows the message as a long toast.
 */
class CancelRequestErrorListener implements HttpSyncTask.ErrorListener {
    final OrderRequestCancelFragment fragment;

    CancelRequestErrorListener(OrderRequestCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String errorMessage) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        Toast.makeText(fragment.getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
