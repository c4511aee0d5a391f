/*
 * Progress listener for a history request that ignores every progress message it receives.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class HistoryListSuccessCallback implements HttpSyncTask.ProgressListener {

    final HistoryDataList historyList;

    HistoryListSuccessCallback(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onProgress(String message) {
    }
}
