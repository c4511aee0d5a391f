/*
 * Login error callback. It shows the message in a dialog, then closes the progress dialog if it is
 * open.
 */
package com.selrelia.emcorder;

import android.app.Activity;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class LoginErrorHandler implements HttpSyncTask.ErrorListener {

    final LoginActivity activity;

    LoginErrorHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String errorMsg) {
        // The cast requires LoginActivity.getAppContext() to return an Activity, or a
        // ClassCastException is thrown.
        MessageDialog dialog = new MessageDialog((Activity) LoginActivity.getAppContext());
        dialog.show("EMC", errorMsg, 2);
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
