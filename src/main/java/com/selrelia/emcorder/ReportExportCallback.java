/*
 * Takes a report's server output and removes every backslash from it. It hands the text to
 * loadReportHtml, then closes the fragment's processing dialog if it is showing.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class ReportExportCallback implements HttpSyncTask.OutputListener {
    final ReportsFragment fragment;

    ReportExportCallback(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOutput(String result) {
        String response = result.replaceAll("\\\\","");
        fragment.loadReportHtml(response);
        if(fragment.processingDialog.isShowing())
            fragment.processingDialog.dismiss();
    }
}
