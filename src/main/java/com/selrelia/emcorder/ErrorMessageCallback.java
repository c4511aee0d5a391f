package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

/**
 * Used as the output listener, but it shows the server reply as a message dialog and then closes
 * the loading dialog.
 */
class ErrorMessageCallback implements HttpSyncTask.OutputListener {
    final FetchCustomerClickListener listener;

    ErrorMessageCallback(FetchCustomerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOutput(String s) {
        // Removes every backslash. For example, He said \"no\" becomes He said "no".
        String cleanErrorMessage = s.replaceAll("\\\\", "");
        MessageDialog msgDialog = new MessageDialog(this.listener.owner.getActivity());
        msgDialog.show("EMC", cleanErrorMessage, 1);
        if (this.listener.owner.progressDialog.isShowing()) {
            this.listener.owner.progressDialog.dismiss();
        }
    }
}
