package com.selrelia.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import com.selrelia.app.App;

import app.database.GpsDetailsDao;
import app.db.model.GpsRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads stored GPS records in batches of 10 on a background HandlerThread, then stops itself.
 * fromId, toId and dataStore are read later by ServiceOutputListener.
 */
public class GpsDataSyncService extends Service {
    private Looper looper;
    private ServiceHandler handler;

    private boolean running = false;
    String gpsData = "";
    int fromId, toId;
    String empCode, uuid;
    int firstIndex, lastIndex;
    GpsDetailsDao dataStore;
    int stopRequested = 0;
    private App app;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread("EMC_GpsDataServiceThread",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        looper = thread.getLooper();
        handler = new ServiceHandler(looper);

        running = true;
    }

    @Override
    public void onDestroy() {
        running = false;
        looper.quit();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the system killed the service brings no intent, so no employee to send
        // for; the records wait for the next start.
        if (intent == null) {
            stopSelf(startId);
            return START_STICKY;
        }
        Bundle extras = intent.getExtras();
        empCode = extras.getString("EmpCode");
        uuid = extras.getString("Uuid");

        // startId rides in arg1 so stopSelfResult stops the service only if no newer start command
        // has arrived since.
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        handler.sendMessage(msg);

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                // Needs at least one stored record: get(0) throws on an empty list.
                int recordCount=new GpsDetailsDao().getGpsDetailsCount();

                List<GpsRecord> gpsRecords = new GpsDetailsDao().getOldestGpsDetails();
                firstIndex= gpsRecords.get(0).getId();
                // Example: first id 100 and 25 records give lastIndex 125, so i takes 100, 110 and
                // 120, which is three sync passes.
                lastIndex=firstIndex+recordCount;

                for (int i =firstIndex; i <= lastIndex; i+=10) { // one sync call per 10 records
                    try {
                        Log.i("EMC GpsDataService","GpsDataService running...");
                        syncGpsData();
                        // The 5000 ms pause lets the async upload reply and delete its batch
                        // before the next pass reads the store.
                        Thread.sleep(5000);
                    } catch (Exception e) {
                        Log.i("EMC GpsDataService",e.getMessage());
                    }
                    // onDestroy or an upload error ends the loop after the current pass.
                    if (running == false||stopRequested==1) {
                        break;
                    }
                }
            }
            // stopping the service
            GpsDataSyncService.this.stopSelfResult(msg.arg1);
        }
    }

    private void syncGpsData() {
        dataStore = new GpsDetailsDao();
        // Reset on every pass so a skipped batch leaves no stale range for the output listener to
        // delete.
        fromId=0;
        toId=0;
        gpsData="";

        // Batches are sent only when 10 or more records are stored. Fewer wait for a later run.
        if(dataStore.getGpsDetailsCount()>=10) {
            List<GpsRecord> gpsRecords = dataStore.getOldestGpsDetails();
            fromId=gpsRecords.get(0).getId();
            // Assumes 10 consecutive ids. Example: fromId 100 gives toId 109, the range deleted
            // once the server replies "inserted".
            toId=fromId+9;

            for (GpsRecord gpsRecord : gpsRecords){
                // Each record becomes "lat,lng,time,accuracy#".
                gpsData+=gpsRecord.getLatitude() + ","+gpsRecord.getLongitude()+","+gpsRecord.getLocalDateTime()+","+gpsRecord.getAccuracy()+"#";

            }

            HttpSyncTask httpsync = new HttpSyncTask(new ServiceOutputListener(GpsDataSyncService.this),
                    new ServiceProgressListener(GpsDataSyncService.this),
                    new ServiceErrorListener(GpsDataSyncService.this));
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("GPSData", gpsData);
                jsonObj.put("EmpCode", empCode);
                jsonObj.put("Uuid", uuid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetworkChecker nc = new NetworkChecker(getApplicationContext());
            // With no connection nothing is sent and the records stay stored for the next pass.
            if (nc.isConnected()) {
                Log.d("GpsDataAttrib",jsonObj.toString());
                httpsync.execute(app.serviceUrl+"CaptureGPSData", "POST", jsonObj.toString());
            }
        }
    }
}
