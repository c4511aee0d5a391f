package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.db.model.Supplier;
import app.database.CustomerQueryTranDao;

/**
 * Error callback for uploading a record to the remote server.
 * Stores status "F" and the error message on the local record,
 * saves it and refreshes the history list display.
 */
class SaveCallback implements HttpSyncTask.ErrorListener {
    final HistoryDataList historyList;
    final Supplier dcrEntry;
    final CustomerQueryTranDao dcrRepository;

    SaveCallback(HistoryDataList historyList, Supplier dcrEntry, CustomerQueryTranDao dcrRepository) {
        this.historyList = historyList;
        this.dcrEntry = dcrEntry;
        this.dcrRepository = dcrRepository;
    }

    @Override
    public void onError(String errorMessage) {
        // "F" in the Email field marks a failed upload; CustomerQuerySaveCallback writes "A" to the same
        // field on success.
        dcrEntry.setEmail("F");
        dcrEntry.setNotes(errorMessage);
        // The record is saved before refreshList, so a refresh that reads the store sees the
        // failure and message.
        dcrRepository.update(dcrEntry);
        historyList.refreshList();
    }
}
