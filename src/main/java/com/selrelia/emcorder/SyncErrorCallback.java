/*
 * On a failed sync, the item's last-sync text becomes "Error:" plus the message, e.g.
 * "Error:timeout", with status "A"; the row is saved and the list redrawn. SyncSuccessCallback
 * checks for the same "Error" prefix.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.database.SyncDataDao;
import app.db.model.SyncData;

class SyncErrorCallback implements HttpSyncTask.ErrorListener {
    final SyncDataDao dataStore;
    final SyncData syncData;
    final SyncDataListFragment syncListFragment;

    SyncErrorCallback(SyncDataListFragment fragment, SyncData data, SyncDataDao dao) {
        this.syncListFragment = fragment;
        this.syncData = data;
        this.dataStore = dao;
    }

    @Override
    public void onError(String s) {
        this.syncData.setLastSync("Error:"+s);
        this.syncData.setStatus("A");
        this.dataStore.updateSyncStatus(this.syncData);
        this.syncListFragment.refreshList();
    }
}
