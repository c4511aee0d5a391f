package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

/**
 * Progress callback of HistoryDataList that ignores progress updates.
 */
class NoOpCallback implements HttpSyncTask.ProgressListener {
    final HistoryDataList historyList;

    NoOpCallback(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    /**
     * Left empty, so upload progress for history records is never shown.
     */
    @Override
    public void onProgress(String message) {
    }
}
