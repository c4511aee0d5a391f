/*
 * Looks up a customer code typed on the depot order screen. It sends a GET through HttpSyncTask,
 * whose success, progress and error callbacks update that screen's progress dialog. An empty code
 * shows a message instead of sending a request.
 */
package com.selrelia.emcorder;

import android.os.AsyncTask;
import android.view.View;

import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class CustomerSearchClickListener implements View.OnClickListener {

    final DepotOrderFragment screen;

    CustomerSearchClickListener(DepotOrderFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        // A new task is built on every click because an AsyncTask can be executed only once. When
        // the code field is empty, the task is built but never executed.
        AsyncTask<String, String, String> task = new HttpSyncTask(new SuccessResponseHandler(this), new ProgressMessageHandler(this), new ErrorResponseHandler(this));

        if (screen.customerCodeField.getText().length() > 0) {
            screen.progressDialog.setMessage("Processing...");
            if (!screen.progressDialog.isShowing()) {
                screen.progressDialog.show();
            }

            String dealerURL = App.serviceUrl + "CD/";
            // The third argument joins the session uuid and the code with "/", so uuid "u1" and
            // code "C7" give "u1/C7" for the "CD/" endpoint.
            task.execute(dealerURL, "GET", screen.app.getUuid() + "/" + screen.customerCodeField.getText());
        } else {
            MessageDialog dialog = new MessageDialog(screen.getActivity());
            dialog.show("EMC", "Enter Customer Code.", 2);
        }
    }
}
