/*
 * Copies each progress status from the HTTP task into the message of the reports fragment's
 * processing dialog.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ReportProgressCallback implements HttpSyncTask.ProgressListener {
    final ReportsFragment fragment;

    ReportProgressCallback(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(String status) {
        fragment.processingDialog.setMessage(status);
    }
}
