/*
 * Progress listener for a history sync that discards every message, so that sync shows no progress
 * text.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class HistoryIgnoreCallback implements HttpSyncTask.ProgressListener {

    final HistoryDataList historyList;

    HistoryIgnoreCallback(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onProgress(String message) {

    }
}
