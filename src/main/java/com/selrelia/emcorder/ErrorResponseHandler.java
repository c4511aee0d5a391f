/*
 * Error callback for the customer search. It closes the progress dialog if it is open and shows
 * the error text in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ErrorResponseHandler implements HttpSyncTask.ErrorListener {

    final CustomerSearchClickListener owner;

    ErrorResponseHandler(CustomerSearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        if (owner.screen.progressDialog.isShowing()) {
            owner.screen.progressDialog.dismiss();
        }
        Toast.makeText(owner.screen.getContext(), error, Toast.LENGTH_LONG).show();
    }
}
