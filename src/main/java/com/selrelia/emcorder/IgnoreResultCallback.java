/*
 * Progress listener for history requests that does nothing with the progress messages it receives.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class IgnoreResultCallback implements HttpSyncTask.ProgressListener {
    final HistoryDataList historyList;

    IgnoreResultCallback(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onProgress(String progressMessage) {
    }
}
