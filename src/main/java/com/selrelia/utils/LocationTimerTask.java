package com.selrelia.utils;

import android.app.Activity;
import android.os.Handler;

import com.selrelia.app.App;
import com.selrelia.emcorder.GpsLocationService;

import java.util.TimerTask;

/**
 * Each timer tick spawns a thread that posts the sync check back to handler.
 */
public class LocationTimerTask extends TimerTask {
    Activity activity;
    private GpsLocationService dataStore;
    /**
     * Handler() binds to the constructing thread's looper, so construct this task on a thread that
     * has one.
     */
    Handler handler = new Handler();
    App app;
    public LocationTimerTask(Activity activity,App app, GpsLocationService dataStore) {
        this.activity = activity;
        this.app=app;
        this.dataStore=dataStore;
    }

    @Override
    public void run() {
        Runnable r = new PostSyncRunnable(this);
        new Thread(r).start();
    }
}
