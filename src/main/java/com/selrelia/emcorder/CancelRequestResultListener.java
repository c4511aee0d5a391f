package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

/**
 * On the server's reply to a cancel request, hides the progress dialog and confirms the cancel.
 */
class CancelRequestResultListener implements HttpSyncTask.OutputListener {
    final OrderRequestCancelFragment fragment;

    CancelRequestResultListener(OrderRequestCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOutput(String output) {
        if (fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
        fragment.showCancelledMessage();
    }
}
