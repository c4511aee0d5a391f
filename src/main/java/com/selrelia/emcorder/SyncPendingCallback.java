/*
 * Marks a sync item in progress: each progress message is stored as its last-sync text with status
 * "P", saved through the DAO and shown by refreshing the list, so the row shows the latest message
 * until success or error sets "A".
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.database.SyncDataDao;
import app.db.model.SyncData;

class SyncPendingCallback implements HttpSyncTask.ProgressListener {
    final SyncDataDao dataStore;
    final SyncData syncData;
    final SyncDataListFragment syncListFragment;

    SyncPendingCallback(SyncDataListFragment fragment, SyncData data, SyncDataDao dao) {
        this.syncListFragment = fragment;
        this.syncData = data;
        this.dataStore = dao;
    }

    @Override
    public void onProgress(String s) {
        this.syncData.setLastSync(s);
        this.syncData.setStatus("P");
        this.dataStore.updateSyncStatus(this.syncData);
        this.syncListFragment.refreshList();
    }
}
