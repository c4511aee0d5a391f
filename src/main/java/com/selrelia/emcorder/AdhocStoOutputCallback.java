/*
 * Marks a saved ad hoc order as answered when the HTTP task returns output, storing the reply and
 * refreshing the history list.
 */
package com.selrelia.emcorder;

import app.database.AdhocTranDao;
import app.db.model.OrderDetail;
import com.selrelia.utils.HttpSyncTask;

class AdhocStoOutputCallback implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final OrderDetail stoRecord;
    final AdhocTranDao stoStore;

    AdhocStoOutputCallback(HistoryDataList historyList, OrderDetail tran, AdhocTranDao tranDao) {
        this.historyList = historyList;
        stoRecord = tran;
        stoStore = tranDao;
    }


    @Override
    public void onOutput(String output) {

        // The regex matches a single backslash, so every backslash is removed, e.g. 12\/34 becomes
        // 12/34.
        String response = output.replaceAll("\\\\", "");
        // A replaces the F set by saveAdhocOrder.
        stoRecord.setRemarks("A");
        stoRecord.setDestination(response);
        stoStore.update(stoRecord);
        historyList.refreshList();

    }
}
