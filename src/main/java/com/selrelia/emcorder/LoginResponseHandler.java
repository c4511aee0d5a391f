/*
 * Handles the login service's JSON reply. It compares the server time with the device clock and
 * rejects the login when they differ by more than 10 minutes. Otherwise it checks the Allowed
 * flag, saves the user name and server date, and moves to MainActivity when location is enabled.
 * The progress dialog is dismissed at the end, whichever branch runs.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.LocationHelper;
import com.selrelia.utils.MessageDialog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements HttpSyncTask.OutputListener {

    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOutput(String output) {
        try {
            JSONArray jsonArray = new JSONArray(output);
            // Only the first element is read. An empty array, or a missing Version or Allowed key,
            // throws JSONException, which is logged below before the dialog is dismissed.
            JSONObject jObject = jsonArray.getJSONObject(0);
            activity.calendar = Calendar.getInstance();

            // The server time text is the Version value with "0" appended. This whole text must
            // parse with dateTimeFormat, and its first 10 characters are saved as ServerDate.
            activity.serverTimeText = jObject.getString("Version") + "0";
            // The device time is formatted and then parsed back with the same pattern, so both
            // times carry the same precision before they are subtracted.
            activity.deviceTimeText = activity.dateTimeFormat.format(activity.calendar.getTime());
            Date serverTime = null;
            Date deviceTime = null;
            try {
                serverTime = activity.dateTimeFormat.parse(activity.serverTimeText);
                deviceTime = activity.dateTimeFormat.parse(activity.deviceTimeText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = deviceTime.getTime() - serverTime.getTime();

            // The device clock may differ from the server time by at most 10 minutes
            long diffMinutes = StrictMath.abs(TimeUnit.MILLISECONDS.toMinutes(diff));

            // toMinutes truncates toward zero before abs is applied, so a gap of 10 min 59 s
            // counts as 10 and passes. A gap of 11 min 0 s fails, and negative gaps are handled
            // the same way.
            if (diffMinutes > 10) {
                MessageDialog dialog = new MessageDialog((Activity) LoginActivity.getAppContext());
                dialog.show("EMC", "Invalid TimeZone. Change Date Time.", 2);
            } else {
                String allowedAccess = jObject.getString("Allowed");

                // The comparison is exact and case-sensitive, so only "TRUE" grants access.
                if (allowedAccess.equals("TRUE")) {
                    SharedPreferences.Editor editor = activity.preferences.edit();
                    editor.putString("UserName", activity.usernameField.getText().toString().trim());
                    editor.putString("ServerDate", activity.serverTimeText.substring(0, 10));
                    // The preferences are written before the location check, so they are saved
                    // even when the user stays on the login screen.
                    editor.commit();

                    activity.locationHelper = new LocationHelper(activity);

                    // When location is off, empCode is not set, MainActivity is not started and
                    // the login screen stays open.
                    if (activity.locationHelper.isLocationEnabled()) {
                        activity.app.setEmpCode(activity.usernameField.getText().toString().trim());
                        Intent i = new Intent(LoginActivity.getAppContext(), MainActivity.class);
                        activity.startActivity(i);
                        // finish() removes the login screen from the back stack after MainActivity
                        // starts.
                        activity.finish();
                    } else {
                        activity.locationHelper.startLocationUpdates();
                    }
                    activity.locationHelper = null;
                } else {
                    MessageDialog dialog = new MessageDialog((Activity) LoginActivity.getAppContext());
                    dialog.show("EMC", "Invalid user id or password.", 2);
                }
            }
        } catch (JSONException e) {
            Log.e("test", "error", e);
        }

        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
