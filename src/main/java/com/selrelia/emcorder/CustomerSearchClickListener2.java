/*
 * Looks up a customer code on the server for the factory-order screen: a non-empty code starts a
 * GET through HttpSyncTask whose result, progress and error go to the three Export callbacks,
 * while an empty code only shows a prompt.
 */
package com.selrelia.emcorder;

import android.os.AsyncTask;
import android.view.View;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class CustomerSearchClickListener2 implements View.OnClickListener {
    final FactoryOrderFragment fragment;

    CustomerSearchClickListener2(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AsyncTask<String, String, String> task = new HttpSyncTask(
                new ExportResultCallback(this),
                new ExportProgressCallback(this),
                new ExportErrorCallback(this)
        );

        if (fragment.custCodeInput.getText().length() > 0) {
            fragment.progressDialog.setMessage("Processing...");
            // The dialog is opened only when not already showing, so repeated taps do not stack
            // it.
            if (!fragment.progressDialog.isShowing()) {
                fragment.progressDialog.show();
            }
            // Arguments are URL, method and a third value built from the app uuid and the code,
            // e.g. uuid "D1" and code "C001" give "D1/C001".
            task.execute(fragment.app.serviceUrl + "CD/", "GET", fragment.app.getUuid() + "/" + fragment.custCodeInput.getText());
        }
        else
        {
            MessageDialog msg = new MessageDialog(fragment.getActivity());
            msg.show("EMC","Enter Customer Code.",2);
        }
    }
}
