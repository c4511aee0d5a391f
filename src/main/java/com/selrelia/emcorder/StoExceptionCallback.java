/*
 * Marks an order transaction as failed when its HTTP request errors: status F and the error as
 * message, then saves the record and refreshes the history list.
 */
package com.selrelia.emcorder;

import android.util.Log;

import app.database.OrderTranDao;
import app.db.model.OrderTran;
import com.selrelia.utils.HttpSyncTask;

class StoExceptionCallback implements HttpSyncTask.ErrorListener {
    final HistoryDataList historyList;
    final OrderTran stoRecord;
    final OrderTranDao stoStore;

    StoExceptionCallback(HistoryDataList historyList, OrderTran tran, OrderTranDao tranDao) {
        this.historyList = historyList;
        stoRecord = tran;
        stoStore = tranDao;
    }

    @Override
    public void onError(String message) {

        stoRecord.setStatus("F");
        stoRecord.setMessage(message);
        Log.d("STO Exception :",message);
        // Saved before the refresh so the list is reloaded after the record has changed.
        stoStore.update(stoRecord);
        historyList.refreshList();
    }
}
