package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

/**
 * Used as the output listener, but it shows the server reply as a message dialog and then closes
 * the loading dialog.
 */
class ErrorMessageCallback implements HttpSyncTask.OutputListener {
    final FetchCustomerClickListener fragment;

    ErrorMessageCallback(FetchCustomerClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOutput(String s) {
        // Removes every backslash. For example, He said \"no\" becomes He said "no".
        String cleanErrorMessage = s.replaceAll("\\\\", "");
        MessageDialog msgDialog = new MessageDialog(this.fragment.owner.getActivity());
        msgDialog.show("EMC", cleanErrorMessage, 1);
        if (this.fragment.owner.progressDialog.isShowing()) {
            this.fragment.owner.progressDialog.dismiss();
        }
    }
}
