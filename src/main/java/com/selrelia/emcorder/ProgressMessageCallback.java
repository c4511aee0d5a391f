package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ProgressMessageCallback implements HttpSyncTask.ProgressListener {
    final FetchCustomerClickListener fragment;

    ProgressMessageCallback(FetchCustomerClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(String message) {
        // Only updates the text. Showing and dismissing the dialog are left to other code.
        this.fragment.owner.progressDialog.setMessage(message);
    }
}
