/*
 * Login screen. It shows the device's ANDROID_ID and app version, pre-fills the last saved user
 * name, and on the login button validates the fields and sends a GET login check to the service
 * through HttpSyncTask. onCreate stores the device id in App as its uuid, and attemptLogin sends
 * it as the middle path segment, so onCreate must run first. A static reference to this activity
 * lets the permission-result handler show a dialog. When the device is offline, no request is
 * sent; the progress dialog is closed and a message appears instead.
 */
package com.selrelia.emcorder;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrelia.R;
import com.selrelia.app.App;
import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.LocationHelper;
import com.selrelia.utils.MessageDialog;
import com.selrelia.utils.NetworkChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LoginActivity extends AppCompatActivity {

    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    private EditText passwordField;
    EditText usernameField;
    private TextView versionView;
    private TextView deviceIdView;
    private View loginForm;

    Calendar calendar;
    String serverTimeText;
    String deviceTimeText;
    LocationHelper locationHelper;
    ProgressDialog progressDialog;
    SharedPreferences preferences;
    App app;

    /**
     * Set to this activity in onCreate; getAppContext returns it, and onRequestPermissionsResult
     * casts it to Activity.
     */
    private static Context appContext;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static android.content.Context getAppContext() {
        return LoginActivity.appContext;
    }


    /**
     * Only passwords longer than four characters pass; "ABCD" fails and "ABCDE" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Both checks always run, so both fields can show errors at once. The username check runs
     * last, so focus lands on the username when both fail.
     */
    final void attemptLogin() {

        // Reset errors.
        usernameField.setError(null);
        passwordField.setError(null);

        // Store values at the time of the login attempt.
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            passwordField.setError("Enter Password!");
            focusView = passwordField;
            cancel = true;
        }

        if (TextUtils.isEmpty(username)) {
            usernameField.setError("Enter Username");
            focusView = usernameField;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus first
            // form field with an error.
            focusView.requestFocus();
        } else {


            // The response, progress and error handlers each receive this activity.
            HttpSyncTask loginTask = new HttpSyncTask(new LoginResponseHandler(this), new LoginProgressHandler(this), new LoginErrorHandler(this));

            progressDialog.setMessage("Processing...");

            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

            final NetworkChecker networkChecker = new NetworkChecker(getApplicationContext());

            if (networkChecker.isConnected()) {
                // The argument is the encoded username, device uuid and encoded password joined by
                // "/"; for example, a username "A B" is sent as "A%20B".
                loginTask.execute(app.serviceUrl + "LoginCheck/", "GET", Uri.encode(usernameField.getText().toString()) + "/" + ((App) getApplication()).getUuid() + "/" + Uri.encode(passwordField.getText().toString()));
            } else {
                progressDialog.dismiss();
                new MessageDialog(this).show("EMC : Network", "Internet Offline (Enable Internet).", 3);
            }
        }
    }


    /**
     * Returns true only when both fine and coarse location permissions are granted.
     */
    boolean hasLocationPermission() {

        int fineLocationPermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        return (fineLocationPermission == PackageManager.PERMISSION_GRANTED && coarseLocationPermission == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        setTitle("");

        usernameField = (EditText) findViewById(R.id.username);
        passwordField = (EditText) findViewById(R.id.password);
        versionView = (TextView) findViewById(R.id.tvVersion);
        deviceIdView = (TextView) findViewById(R.id.tvDeviceId);
        // Password text is forced to upper case as it is typed, so the value sent is always upper
        // case.
        passwordField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        LoginActivity.appContext = this;


        Button loginButton = (Button) findViewById(R.id.email_sign_in_button);

        loginForm = findViewById(R.id.login_form);

        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        deviceIdView.setText(deviceId);

        try {
            // getAppContext returns this activity here, because appContext was assigned above.
            versionView.setText(getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        app = ((App) getApplication());
        app.setUuid(deviceId);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the user name saved under "UserName", or an empty string if none was saved.
        usernameField.setText(preferences.getString("UserName", ""));

        loginButton.setOnClickListener(new LoginClickListener(this));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Only request code 0 is handled; a grant retries the login, and a denial shows a message
        // that location access is required.
        switch (requestCode) {
            case 0:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    attemptLogin();
                } else {
                    new MessageDialog((Activity) getAppContext()).show("EMC", "Allow Location Access to Login.", 2);
                }
                break;
        }
    }
}
