/*
 * Records a successful reply for an order transaction: it parses the text, sets status A, saves
 * the record and refreshes the history list.
 */
package com.selrelia.emcorder;

import android.util.Log;

import app.database.OrderTranDao;
import app.db.model.OrderTran;
import com.selrelia.utils.HttpSyncTask;

import java.util.regex.Pattern;

class StoOutputCallback implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final OrderTran stoRecord;
    final OrderTranDao stoStore;

    StoOutputCallback(HistoryDataList historyList, OrderTran tran, OrderTranDao tranDao) {
        this.historyList = historyList;
        stoRecord = tran;
        stoStore = tranDao;
    }


    @Override
    public void onOutput(String output) {
        Log.d("STO output", output);
        // Every backslash is stripped before parsing.
        String response = output.replaceAll("\\\\", "");
        // a response of the form "first~$~second" carries two values
        if (response.contains("~$~")) {
            // Pattern.quote is needed because $ is a regex anchor; limit -1 keeps a trailing empty
            // part, so 4500~$~ gives 4500 and an empty message instead of one element. Parts after
            // the second are ignored.
            String[] orderNo_disPlant = response.split(Pattern.quote("~$~"), -1);
            stoRecord.setOrdNumber(orderNo_disPlant[0]);
            stoRecord.setMessage(orderNo_disPlant[1]);
        } else {
            stoRecord.setMessage(response);
        }

        stoRecord.setStatus("A");
        stoStore.update(stoRecord);
        historyList.refreshList();

    }
}
