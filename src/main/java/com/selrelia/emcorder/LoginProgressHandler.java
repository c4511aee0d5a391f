/*
 * Copies each login progress message into the login screen's progress dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class LoginProgressHandler implements HttpSyncTask.ProgressListener {

    final LoginActivity activity;

    LoginProgressHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(String output) {
        activity.progressDialog.setMessage(output);
    }
}
