/*
 * Shows the server's reply in a MessageDialog titled EMC, then closes the owner's progress dialog
 * if it is still showing.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class ToastResponseListener implements HttpSyncTask.OutputListener {
    final DepotOrderFragment owner;
    ToastResponseListener(DepotOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOutput(String output) {
        // The regex matches one backslash, so every backslash is removed and an escaped quote such
        // as \" displays as a plain quote.
        String outputText = output.replaceAll("\\\\", "");

        MessageDialog dialog = new MessageDialog(owner.getActivity());
        dialog.show("EMC", outputText, 1);

        if (owner.progressDialog.isShowing()) owner.progressDialog.dismiss();
    }
}
