package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.db.model.Supplier;
import app.database.CustomerQueryTranDao;

/**
 * Success callback for uploading a record to the remote server.
 * Strips backslashes from the response, stores status "A" and the
 * cleaned response on the local record, saves it and refreshes the list.
 */
class CustomerQuerySaveCallback implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final Supplier dcrEntry;
    final CustomerQueryTranDao dcrRepository;

    CustomerQuerySaveCallback(HistoryDataList historyList, Supplier dcrEntry, CustomerQueryTranDao dcrRepository) {
        this.historyList = historyList;
        this.dcrEntry = dcrEntry;
        this.dcrRepository = dcrRepository;
    }

    @Override
    public void onOutput(String serverResponse) {
        // The regex "\\\\" matches one literal backslash, so every backslash is removed: a\"b
        // becomes a"b.
        String cleaned = serverResponse.replaceAll("\\\\", "");
        // The Email field holds the status: "A" here on success, and "F" in SaveCallback on
        // failure.
        dcrEntry.setEmail("A");
        dcrEntry.setNotes(cleaned);
        dcrRepository.update(dcrEntry);
        historyList.refreshList();
    }
}
