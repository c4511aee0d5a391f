/*
 * Handles a successful HttpSyncTask response for one schedule entry. It removes backslashes from
 * the response, sets the entry's ref to "A" and keeps the cleaned text as its note, then saves it
 * through DcrTranTable and refreshes the history list.
 */
package com.selrelia.emcorder;

import app.database.DcrTranTable;
import app.db.model.Item;
import com.selrelia.utils.HttpSyncTask;

class HistorySaveCallback2 implements HttpSyncTask.OutputListener {

    final HistoryDataList historyList;

    final Item scheduleEntry;

    final DcrTranTable scheduleDao;

    HistorySaveCallback2(HistoryDataList historyList, Item scheduleEntry,
                         DcrTranTable scheduleDao) {
        this.historyList = historyList;
        this.scheduleEntry = scheduleEntry;
        this.scheduleDao = scheduleDao;
    }

    @Override
    public void onOutput(String message) {
        // Strip backslashes from the server response
        String response = message.replaceAll("\\\\", "");
        scheduleEntry.setRef("A");
        scheduleEntry.setNote(response);
        scheduleDao.update(scheduleEntry);
        historyList.refreshList();
    }
}
