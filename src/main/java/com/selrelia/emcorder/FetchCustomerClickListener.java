/*
 * Fetches customer details for the adhoc fragment's customer code. When a code is entered, it
 * shows the shared progress dialog and runs an HttpSyncTask with three callbacks, the last of
 * which, ErrorToastCallback, reports errors. When the code is empty, it shows a message dialog
 * instead.
 */
package com.selrelia.emcorder;

import android.os.AsyncTask;
import android.view.View;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class FetchCustomerClickListener implements View.OnClickListener {
    final AdhocOrderFragment owner;

    FetchCustomerClickListener(AdhocOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A new task is built on every click because an AsyncTask can be executed only once; when
        // the code is empty, the task is built but never run.
        AsyncTask<String, String, String> orderSyncTask = new HttpSyncTask(new ErrorMessageCallback(this),
                new ProgressMessageCallback(this), new ErrorToastCallback(this));

        if (owner.customerCodeInput.getText().length() > 0) {
            owner.progressDialog.setMessage("Processing...");
            // The dialog is shown only if it is not already up, so repeated clicks reuse the same
            // dialog.
            if (!owner.progressDialog.isShowing()) {
                owner.progressDialog.show();
            }
            // Sends a GET to serviceUrl + "CD/" with the path uuid + "/" + code, so uuid "u1"
            // and code "100" give "u1/100".
            orderSyncTask.execute(new String[]{new StringBuilder().append(owner.app.serviceUrl).append("CD/").toString(),
                    "GET", new StringBuilder().append(owner.app.getUuid()).append("/")
                    .append(owner.customerCodeInput.getText()).toString()});
        } else {
            // No request is sent without a code; the user only sees the prompt.
            MessageDialog messageDialog = new MessageDialog(owner.getActivity());
            messageDialog.show("EMC", "Enter Customer Code.", 2);
        }
    }
}
