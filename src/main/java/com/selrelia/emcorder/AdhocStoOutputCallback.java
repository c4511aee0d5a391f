package com.selrelia.emcorder;

import app.database.AdhocTranDao;
import app.db.model.OrderDetail;
import com.selrelia.utils.HttpSyncTask;

class AdhocStoOutputCallback implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final OrderDetail stoRecord;
    final AdhocTranDao stoStore;

    AdhocStoOutputCallback(HistoryDataList h, OrderDetail tran, AdhocTranDao tranDao) {
        historyList = h;
        stoRecord = tran;
        stoStore = tranDao;
    }


    @Override
    public void onOutput(String output) {

        String od = output.replaceAll("\\\\", "");
        stoRecord.setRemarks("A");
        stoRecord.setDestination(od);
        stoStore.update(stoRecord);
        historyList.refreshList();

    }
}
