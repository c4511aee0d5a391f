/*
 * Handles an HTTP task's reply for one sales order: it parses the order number and message from
 * the reply, sets status "A", saves the order and refreshes the history list.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import java.util.regex.Pattern;

class FactoryOrderResultHandler implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final app.db.model.SalesOrder scanRecord;
    final app.database.FactoryOrderDao recordStore;

    FactoryOrderResultHandler(HistoryDataList historyList, app.db.model.SalesOrder scanRecord, app.database.FactoryOrderDao recordStore) {
        this.historyList = historyList;
        this.scanRecord = scanRecord;
        this.recordStore = recordStore;
    }

    @Override
    public void onOutput(String output) {
        // The regex matches one literal backslash, so every backslash is removed.
        String noBack = output.replaceAll("\\\\", "");

        if (noBack.contains("~$~")) {
            // Limit -1 keeps empty parts, so "123~$~" gives order 123 and an empty message, while
            // "123~$~OK" gives message OK.
            String[] parts = noBack.split(Pattern.quote("~$~"), -1);
            scanRecord.setOrdNumber(parts[0]);
            scanRecord.setMessage(parts[1]);
        } else {
            scanRecord.setMessage(noBack);
        }

        scanRecord.setStatus("A");
        recordStore.updateOrder(scanRecord);

        historyList.refreshList();
    }
}
