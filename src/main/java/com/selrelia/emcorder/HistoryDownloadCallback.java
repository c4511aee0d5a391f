/*
 * Handles a failed HttpSyncTask request for one history entry by marking the entry's remarks with
 * "F" and storing the error message in its destination field. It then saves the entry through
 * AdhocTranDao and refreshes the list so the failure shows at once.
 */
package com.selrelia.emcorder;

import app.database.AdhocTranDao;
import app.db.model.OrderDetail;
import com.selrelia.utils.HttpSyncTask;

class HistoryDownloadCallback implements HttpSyncTask.ErrorListener {

    final HistoryDataList historyList;
    final OrderDetail historyEntry;
    final AdhocTranDao historyDao;

    HistoryDownloadCallback(HistoryDataList historyList, OrderDetail historyEntry, AdhocTranDao historyDao) {
        this.historyList = historyList;
        this.historyEntry = historyEntry;
        this.historyDao = historyDao;
    }

    @Override
    public void onError(String message) {
        historyEntry.setRemarks("F");
        historyEntry.setDestination(message);
        historyDao.update(historyEntry);
        historyList.refreshList();
    }
}
