package com.selrelia.utils;

import android.content.Intent;

import app.database.GpsDetailsDao;

import java.util.Calendar;
import java.util.Date;

/**
 * Starts GpsDataSyncService once at least 10 records are stored, the batch size the service
 * uploads.
 */
class SyncStartTask implements Runnable {
    final PostSyncRunnable postRunnable;

    SyncStartTask(PostSyncRunnable postRunnable) {
        this.postRunnable = postRunnable;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());

        int currentHour = now.get(Calendar.HOUR_OF_DAY);

        int recordCount=new GpsDetailsDao().getGpsDetailsCount();
        if (recordCount>=10) {
            // Runs on the thread that owns timerTask.handler, so startService is called from
            // there.
            Intent startServiceIntent = new Intent(postRunnable.timerTask.activity, GpsDataSyncService.class);
            // The service reads EmpCode and Uuid from these extras on every start.
            startServiceIntent.putExtra("EmpCode", postRunnable.timerTask.app.getEmpCode());
            startServiceIntent.putExtra("Uuid", postRunnable.timerTask.app.getUuid());

            postRunnable.timerTask.activity.startService(startServiceIntent);
        }
    }
}
