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
    private GpsLocationService locationService;
    /**
     * Handler() binds to the constructing thread's looper, so construct this task on a thread that
     * has one.
     */
    Handler handler = new Handler();
    App app;
    public LocationTimerTask(Activity activity,App app, GpsLocationService locationService) {
        this.activity = activity;
        this.app=app;
        this.locationService=locationService;
    }

    @Override
    public void run() {
        new Thread(new PostSyncRunnable(this)).start();
    }
}
