/*
 * Tracks device location for an activity and logs fixes to the local GPS table. The constructor
 * calls startLocationUpdates right away, which registers the network provider and, when no last
 * network fix exists, the GPS provider. The last known fix seeds the cached coordinates. Each
 * onLocationChanged refreshes the cache and, within the allowed hours, inserts a GpsRecord with
 * the next id. onDestroy stops the updates.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;

import app.database.GpsDetailsDao;
import app.db.model.GpsRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class GpsLocationService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Provider states are sampled once in startLocationUpdates. locationReady is set when either
     * provider was on, and a SecurityException clears it.
     */
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    boolean locationReady = false;
    private DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    /**
     * Cached values updated by startLocationUpdates, onLocationChanged and the getters; each stays
     * 0.0 until a fix arrives.
     */
    double latitude, longitude;
    double accuracy, altitude;

    String lastTimestamp;
    private Activity activity;
    /**
     * The last known fix read in startLocationUpdates. onLocationChanged does not update it, and
     * the getters copy from it whenever it is non-null.
     */
    Location lastLocation;
    protected LocationManager locationManager;

    /**
     * Needs a live activity, which supplies the LocationManager, the toasts and the activity
     * passed on when closing.
     */
    public GpsLocationService(Activity activity) {
        this.activity = activity;
        startLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle bundle) {

    }

    public boolean isReady(){
        return this.locationReady;
    }

    /**
     * Refreshes the cached value from lastLocation when one exists and otherwise returns the
     * cache; getLatitude and getLongitude work the same way.
     */
    public double getAccuracy()
    {
        if(lastLocation!=null)
        {
            this.accuracy = lastLocation.getAccuracy();
        }

        return this.accuracy;
    }

    public double getLatitude()
    {
        if(lastLocation!=null)
        {
            this.latitude = lastLocation.getLatitude();
        }

        return this.latitude;
    }

    /**
     * Returns the last known fix, or null when none exists or setup failed.
     */
    public Location startLocationUpdates() {

        try {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // With both providers off, only a toast is shown and locationReady stays false.
            if (!gpsEnabled && !networkEnabled) {
                Toast.makeText(activity, "GPS & Network Provider Disabled.", Toast.LENGTH_SHORT).show();

            } else {
                locationReady = true;
                if (networkEnabled) {
                    // 1000 * 60 * 3 ms is 180000 ms, a three-minute minimum between updates, with
                    // a minimum distance of 0.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60 * 3, 0, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                            accuracy = lastLocation.getAccuracy();
                            altitude = lastLocation.getAltitude();
                        }
                    }
                }

                if (gpsEnabled)  {
                    // GPS is registered only when the network provider gave no last known fix, so
                    // when a network fix exists, only network updates arrive.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60 * 3, 0, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                                accuracy = lastLocation.getAccuracy();
                                altitude = lastLocation.getAltitude();
                            }
                        }
                    }
                }
            }
        }
        catch(java.lang.SecurityException ex)
        {
            // Missing location permission clears locationReady; other exceptions are only printed
            // and leave it as set.
            locationReady = false;
            ex.printStackTrace();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return lastLocation;
    }

    public double getLongitude()
    {
        if(lastLocation!=null)
        {
            this.longitude = lastLocation.getLongitude();
        }

        return this.longitude;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The wall clock time at receipt is used both for the stored timestamp and for the hour
        // check.
        GregorianCalendar date = new GregorianCalendar();
        date.setTime(new Date());

        if (location != null) {
            lastTimestamp = dateFormat.format(date.getTime());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            accuracy = location.getAccuracy();
            altitude = location.getAltitude();

            // HOUR_OF_DAY runs from 0 to 23, so a fix at hour 7 is skipped and one at hour 19 is
            // stored.
            int hour = date.get(Calendar.HOUR_OF_DAY);

            // Fixes are stored only between 08:00 and 19:59
            if (hour > 7 && hour < 20) {

                GpsDetailsDao gpsDao = new GpsDetailsDao();
                GpsRecord record = new GpsRecord();

                // The id is the last stored id plus one, so 10 gives 11; the coordinates are
                // stored as text through string concatenation.
                record.setId(gpsDao.getLastGpsDetailsId() + 1);
                record.setLocalDateTime(lastTimestamp);
                record.setLatitude(latitude + "");
                record.setLongitude(longitude + "");
                record.setAccuracy(accuracy + "");
                record.setAltitude(altitude + "");

                gpsDao.insertGpsDetails(record);
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Shows a toast and, 5 seconds later, finishes the activity and ends the process.
        Toast.makeText(activity, "Disabled GPS Provider. App is Closing." + provider, Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new CloseAppRunnable(activity), 5000);
    }

    @Override
    public void onDestroy() {
        if (locationManager != null) {
            // removeUpdates unregisters this listener from every provider it was registered with.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
