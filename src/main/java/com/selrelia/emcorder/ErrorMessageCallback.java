package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

/**
 * Output listener for the customer details request. It shows the server reply as a message dialog
 * and then closes the loading dialog.
 */
class ErrorMessageCallback implements HttpSyncTask.OutputListener {
    final FetchCustomerClickListener listener;

    ErrorMessageCallback(FetchCustomerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOutput(String output) {
        // Removes every backslash. For example, He said \"no\" becomes He said "no".
        String cleanMessage = output.replaceAll("\\\\", "");
        MessageDialog msgDialog = new MessageDialog(this.listener.owner.getActivity());
        msgDialog.show("EMC", cleanMessage, 1);
        if (this.listener.owner.progressDialog.isShowing()) {
            this.listener.owner.progressDialog.dismiss();
        }
    }
}
