package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.gms.common.GoogleApiAvailability;

import app.database.SyncDataDao;
import app.db.DatabaseManager;
import com.selrelia.emcorder.LoginActivity;
import com.selrelia.emcorder.MainActivity;
import stubs.OrderServer;

/**
 * Starts the order server stand-in before Robolectric creates App, so that App's addresses point
 * at it, and gives every test a fresh DatabaseManager (a process-wide singleton on a phone, while
 * Robolectric creates one App per test in the same JVM).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static OrderServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = OrderServer.start();
        server.pointAppHere();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Play services reads the app's meta-data once per class loader and keeps what it read. Read it
     * here on the test thread, so a connect still running from a finished test can't read it while
     * the app is being reset and leave a missing version behind for the tests after it.
     */
    @Before
    public void readPlayServicesVersion() {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(RuntimeEnvironment.getApplication());
    }

    @After
    public void releaseDatabase() throws Exception {
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds: HTTP calls finish on a background thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Grants the location permissions and turns the GPS provider on, as a phone has them. */
    protected static void locationOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Launches the manifest's launcher activity, as the phone's home screen does. */
    protected static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "3f9a1c2e7b6d4058");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Signs in through the login form and opens the main window the login starts. */
    protected static MainActivity logIn(String user, String password) throws Exception {
        locationOn();
        LoginActivity login = (LoginActivity) launch();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Opens a drawer screen and lets its fragment come up. */
    protected static void open(MainActivity main, int navId) {
        main.navigateTo(navId);
        idle();
    }

    /**
     * Takes the search the screen started, lets its list load, filters it when asked, taps a row
     * and hands the result back to the screen.
     */
    protected static void search(MainActivity main, Class<? extends Activity> type, int rows, String typed, int row) {
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(type, started.intent).setup().get();
        ListView list = search.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        if (typed != null) {
            ((EditText) search.findViewById(R.id.searchBox)).setText(typed);
            waitFor(() -> list.getAdapter().getCount() == 1);
        }
        shadowOf(list).performItemClick(row);
        assertTrue(search.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    /** Types into an autocomplete field, waits for its suggestions and taps one. */
    protected static void complete(AutoCompleteTextView field, String typed, int position) {
        field.requestFocus();
        field.setText(typed);
        waitFor(() -> field.getAdapter().getCount() > position);
        field.showDropDown();
        idle();
        field.setListSelection(position);
        field.performCompletion();
        idle();
    }

    /** Picks the spinner entry shown as the label and lets its listener run. */
    protected static void select(MainActivity main, int id, String label) {
        Spinner spinner = main.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) spinner.setSelection(i);
        }
        idle();
        assertEquals(label, selected(main, id));
    }

    protected static String selected(MainActivity main, int id) {
        return String.valueOf(((Spinner) main.findViewById(id)).getSelectedItem());
    }

    protected static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The first History row: type | text | server message. */
    protected static String row(ListView list) {
        if (list.getCount() == 0) return "";
        android.view.View row = list.getAdapter().getView(0, null, list);
        return ((TextView) row.findViewById(R.id.txtTranType)).getText() + " | "
                + ((TextView) row.findViewById(R.id.txtInfo)).getText() + " | "
                + ((TextView) row.findViewById(R.id.txtError)).getText();
    }

    /** Answers the confirm dialog the screen shows with its positive button. */
    protected static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Downloads the given master-data lists (sync ids 1..17) by tapping their rows on Sync. */
    protected static void sync(MainActivity main, int... ids) {
        open(main, R.id.nav_sync);
        ListView list = main.findViewById(android.R.id.list);
        for (int id : ids) {
            list.performItemClick(list, id - 1, id);
            waitFor(() -> !"P".equals(new SyncDataDao().getAll().get(id - 1).getStatus()));
        }
    }
}
