package com.selrelia.emcorder;

import java.text.DateFormat;
import java.util.Date;

import com.selrelia.utils.HttpSyncTask;

import app.database.SyncDataDao;
import app.db.model.SyncData;

/**
 * Applies a successful sync. The response is saved first, then, unless the save failed, the item
 * is marked "A" with a timestamped message.
 */
class SyncSuccessCallback implements HttpSyncTask.OutputListener {
    final SyncDataDao dataStore;
    final SyncData syncData;
    final SyncDataListFragment syncListFragment;

    SyncSuccessCallback(SyncDataListFragment fragment, SyncData data, SyncDataDao dao) {
        this.syncListFragment = fragment;
        this.syncData = data;
        this.dataStore = dao;
    }

    @Override
    public void onOutput(String s) {
        this.syncListFragment.saveSyncData(this.syncData, s);
        // A failed save has already stored and shown its own error message, which must stay.
        if (this.syncData.getLastSync().startsWith("Error")) return;
        this.syncData.setLastSync("Last Sync @ " + DateFormat.getDateTimeInstance().format(new Date()));
        // Success and error both end in status "A". Only the message text tells them apart.
        this.syncData.setStatus("A");
        this.dataStore.updateSyncStatus(this.syncData);
        // The list is refreshed after the status is stored, so it shows the new state.
        this.syncListFragment.refreshList();
    }
}
