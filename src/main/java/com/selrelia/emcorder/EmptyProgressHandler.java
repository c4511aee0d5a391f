/*
 * Progress listener for HistoryDataList requests; it discards every progress message.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

class EmptyProgressHandler implements HttpSyncTask.ProgressListener {

    final HistoryDataList list;

    EmptyProgressHandler(HistoryDataList list) {
        this.list = list;
    }

    @Override
    public void onProgress(String output) {
    }
}
