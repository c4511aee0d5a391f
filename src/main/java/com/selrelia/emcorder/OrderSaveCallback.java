package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.db.model.Item;
import app.database.DcrTranTable;

/**
 * Error callback for uploading a DCR record.
 * Stores status "F" and the error message on the local record,
 * saves it and refreshes the history list display.
 */
class OrderSaveCallback implements HttpSyncTask.ErrorListener {
    final HistoryDataList historyList;
    final Item orderRecord;
    final DcrTranTable orderStore;

    OrderSaveCallback(HistoryDataList historyList, Item orderRecord, DcrTranTable orderStore) {
        this.historyList = historyList;
        this.orderRecord = orderRecord;
        this.orderStore = orderStore;
    }

    @Override
    public void onError(String errorMessage) {
        // Ref "F" is also what submitDcr stores on new records, so a failed upload leaves the
        // record in its starting status.
        orderRecord.setRef("F");
        orderRecord.setNote(errorMessage);
        // The record is saved before refreshList, so a refresh that reads the store sees the new
        // status and message.
        orderStore.update(orderRecord);
        historyList.refreshList();
    }
}
