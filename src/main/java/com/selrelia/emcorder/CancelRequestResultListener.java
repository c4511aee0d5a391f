package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

/**
 * On the server's reply to a cancel request, hides the progress dialog and confirms the cancel
 * when the server answered "OK", else shows the server's refusal.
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
        if (output.equals("OK")) {
            fragment.showCancelledMessage();
        } else {
            new MessageDialog(fragment.getActivity()).show("EMC", output.replaceAll("\\\\", ""), 2);
        }
    }
}
