/*
 * Tests the login form against the test server. signIn() launches the form, types the credentials
 * and presses sign in. awaitMessage() waits for the first alert dialog that is not a progress
 * dialog and returns its text. The tests cover: a good login that opens History and keeps the user
 * for the next start; a password containing a slash; a wrong password; local field checks; no
 * network; a server clock off by twenty minutes; and location off, which sends nothing. Location
 * is switched on before each test.
 */
package com.selrelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.selrelia.app.App;
import com.selrelia.emcorder.LoginActivity;
import com.selrelia.emcorder.MainActivity;

public class LoginTest extends AppTestBase {

    @Before
    public void locationAsOnAPhone() {
        locationOn();
    }

    @Test
    public void aGoodLoginOpensHistoryWithTheUserWhoIsKeptForTheNextStart() throws Exception {
        MainActivity main = logIn("E1001", "pass123");
        assertEquals("History", main.getSupportActionBar().getTitle().toString());
        assertEquals("E1001", ((App) main.getApplication()).getEmpCode());
        assertEquals("E1001", ((TextView) main.findViewById(R.id.tvEmpName)).getText().toString());

        // A second launch shows the login form with the signed-in user already filled in.
        LoginActivity next = (LoginActivity) launch();
        assertEquals("E1001", field(next, R.id.username).getText().toString());
    }

    @Test
    public void aPasswordWithASlashSignsIn() throws Exception {
        MainActivity main = logIn("E1002", "sales/22");
        assertEquals("E1002", ((App) main.getApplication()).getEmpCode());
    }

    @Test
    public void aBadPasswordIsRefusedWithItsMessage() throws Exception {
        LoginActivity login = signIn("E1001", "wrong1");
        assertEquals("Invalid user id or password.", awaitMessage());
        // No activity is started, so a refused login stays on the form.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theFormRefusesAnEmptyUserNameAndAShortPassword() throws Exception {
        LoginActivity login = signIn("", "abc");
        assertEquals("Enter Username", field(login, R.id.username).getError().toString());
        assertEquals("Enter Password!", field(login, R.id.password).getError().toString());
        // The field errors stop the sign-in before any alert dialog is shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noNetworkAndAServerClockOverTenMinutesOffAreRefused() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LoginActivity login = signIn("E1001", "pass123");
        assertEquals("Internet Offline (Enable Internet).", awaitMessage());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Twenty minutes is beyond the ten minutes allowed; the finally block resets the clock
        // even if an assertion fails.
        server.clockAheadMinutes = 20;
        try {
            // The reset clears the offline message's dialog, so awaitMessage cannot return that
            // earlier text.
            ShadowAlertDialog.reset();
            login.findViewById(R.id.email_sign_in_button).performClick();
            assertEquals("Invalid TimeZone. Change Date Time.", awaitMessage());
        } finally {
            server.clockAheadMinutes = 0;
        }
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withLocationOffSignInSendsNoLoginAndTheSettingsRequestEndsQuietly() throws Exception {
        LocationManager locationManager = (LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        LoginActivity login = signIn("E1001", "pass123");
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With both providers off, no message dialog appears and no activity is started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    private static LoginActivity signIn(String user, String password) throws Exception {
        LoginActivity login = (LoginActivity) launch();
        field(login, R.id.username).setText(user);
        field(login, R.id.password).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    private static EditText field(LoginActivity login, int id) {
        return (EditText) login.findViewById(id);
    }

    /** The message of the MessageDialog the login shows once its progress dialog is gone. */
    private static String awaitMessage() {
        // ProgressDialog is itself an AlertDialog, so it is excluded to wait for the message that
        // follows it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
