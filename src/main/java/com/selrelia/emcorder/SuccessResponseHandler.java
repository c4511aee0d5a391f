/*
 * Success callback for the customer search. It shows the cleaned reply in a dialog and then closes
 * the progress dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class SuccessResponseHandler implements HttpSyncTask.OutputListener {

    final CustomerSearchClickListener owner;

    SuccessResponseHandler(CustomerSearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOutput(String output) {
        // The regex "\\\\" matches a single backslash, so every backslash is removed, for example
        // a\"b becomes a"b.
        final String finalResult = output.replaceAll("\\\\", "");
        MessageDialog dialog = new MessageDialog(owner.screen.getActivity());
        dialog.show("EMC", finalResult, 1);

        if (owner.screen.progressDialog.isShowing()) {
            owner.screen.progressDialog.dismiss();
        }
    }
}
