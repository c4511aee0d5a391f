/*
 * Tests GPS tracking after sign-in. Simulated fixes are stored locally only during the daytime and
 * only while the main window is alive. A LocationTimerTask run starts GpsDataSyncService, which
 * uploads the stored points to the test server and then deletes them. Other tests cover a provider
 * being turned off, which shows a toast but leaves the window open, and an upload service
 * restarted with no intent, which stops itself. localHourIs changes the default time zone to put
 * the local clock at a chosen hour, and restoreZone puts the zone back after each test.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import app.database.GpsDetailsDao;
import com.selrelia.app.App;
import com.selrelia.emcorder.MainActivity;
import com.selrelia.utils.GpsDataSyncService;
import com.selrelia.utils.LocationTimerTask;

public class LocationTrackingTest extends AppTestBase {

    /**
     * JUnit builds a new instance for each test, so this holds the zone that was in force before
     * that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void daytimeFixesAreStoredThenUploadedInTensAndDeleted() throws Exception {
        // At noon local time the fixes count as daytime and are stored.
        localHourIs(12);
        MainActivity main = logIn("E1001", "pass123");
        for (int i = 0; i < 10; i++) {
            // i / 100.0 is floating-point division, giving latitudes 17.40 to 17.49.
            fix(17.4 + i / 100.0, 78.5);
        }
        assertEquals(10, new GpsDetailsDao().getGpsDetailsCount());
        // Ten inserts give the last id 10, so the table held no rows before this test.
        assertEquals(10, new GpsDetailsDao().getLastGpsDetailsId());

        // the 30-minute tick: the main window's task, run now
        new LocationTimerTask(main, (App) main.getApplication(), null).run();
        Application app = main.getApplication();
        // The task starts the service through the application; the shadow records the intent so
        // the test can build the service from it.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<GpsDataSyncService> service =
                Robolectric.buildService(GpsDataSyncService.class, start).create().startCommand(0, 1);
        waitFor(() -> new GpsDetailsDao().getGpsDetailsCount() == 0);

        List<JSONObject> points = server.gpsPoints();
        assertEquals(10, points.size());
        assertEquals(17.4, points.get(0).getDouble("Lat"), 1e-9);
        assertEquals(17.49, points.get(9).getDouble("Lat"), 1e-9);
        assertEquals("E1001", points.get(9).getString("EmpCode"));
        assertEquals("3f9a1c2e7b6d4058", points.get(9).getString("Uuid"));
        // After the upload the service stops itself.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aFixAtNightIsNotStored() throws Exception {
        // At 2 o'clock local time the fix counts as night and is not stored.
        localHourIs(2);
        logIn("E1001", "pass123");
        fix(17.4, 78.5);
        assertEquals(0, new GpsDetailsDao().getGpsDetailsCount());
    }

    @Test
    public void aClosedMainWindowStoresNoMoreFixes() throws Exception {
        localHourIs(12);
        locationOn();
        // The window is set up and destroyed right away, so any fix listener it registered is gone
        // before the fix arrives.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        fix(17.4, 78.5);
        assertEquals(0, new GpsDetailsDao().getGpsDetailsCount());
    }

    @Test
    public void aProviderTurnedOffWarnsAndLeavesTheWindowRunningForNow() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle();
        assertEquals("Disabled GPS Provider. App is Closing.gps", ShadowToast.getTextOfLatestToast());
        // The toast says the app is closing, but the window is not finishing.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRestartWithNoIntentEndsTheUploadServiceQuietly() {
        GpsDataSyncService service = Robolectric.buildService(GpsDataSyncService.class).create().get();
        // A null intent, as after a system restart, makes the service stop itself without doing
        // anything else.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Sets the default time zone so that the phone's local clock now shows the given hour. */
    private static void localHourIs(int hour) {
        // The current UTC hour is the whole hours since the epoch, taken modulo 24.
        long utcHour = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()) % 24;
        // Java's % keeps the sign, so the 36 makes the value positive and the final -12 keeps the
        // offset in -12..11; for hour 12 at UTC hour 20: (-8 + 36) % 24 - 12 = -8, and 20 - 8 =
        // 12.
        long offset = ((hour - utcHour) % 24 + 36) % 24 - 12;
        TimeZone.setDefault(new SimpleTimeZone((int) TimeUnit.HOURS.toMillis(offset), "Local"));
    }

    /** A GPS fix three minutes after the last, the interval the app asks for. */
    private static void fix(double latitude, double longitude) {
        // The main looper's clock is moved forward three minutes before each fix, so successive
        // fixes are spaced by the interval the app requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(location);
        // Location callbacks are delivered through the main looper, so the stored row exists only
        // after idling.
        idle();
    }
}
