/*
 * Reports a failed customer fetch for the adhoc fragment: it hides that fragment's progress dialog
 * if it is still showing, then shows the error text in a long toast.
 */
package com.selrelia.emcorder;

import android.widget.Toast;

import com.selrelia.utils.HttpSyncTask;

class ErrorToastCallback implements HttpSyncTask.ErrorListener {
    final FetchCustomerClickListener owner;

    ErrorToastCallback(FetchCustomerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onError(final String errorMessage) {
        if (owner.owner.progressDialog.isShowing()) {
            owner.owner.progressDialog.dismiss();
        }
        Toast.makeText(owner.owner.getContext(), errorMessage, Toast.LENGTH_LONG).show();
    }
}
