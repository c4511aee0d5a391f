/*
 * Progress listener that discards every progress message it gets from an HttpSyncTask.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class HistoryNoOpCallback implements HttpSyncTask.ProgressListener {
    final HistoryDataList historyList;

    HistoryNoOpCallback(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onProgress(String message) {
        //noop
    }
}
