/*
 * Copies each customer search progress message into the depot screen's progress dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageHandler implements HttpSyncTask.ProgressListener {

    final CustomerSearchClickListener owner;

    ProgressMessageHandler(CustomerSearchClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(String output) {
        owner.screen.progressDialog.setMessage(output);
    }
}
