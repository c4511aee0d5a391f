package com.selrelia.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.selrelia.R;

/**
 * Shows a one-button alert on the given activity, which must still be alive when show is called.
 */
public class MessageDialog {
    Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String dialogTitle, String dialogMessage, int alertType) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

        alertDialog.setTitle(dialogTitle);
        alertDialog.setMessage(dialogMessage);
        int dialogIcon;

        // 0: no icon, 1: success, 2: failure, 3: warning, otherwise information
        if (alertType != 0) {
            // Any alertType other than 0 to 3 falls through to the information icon.
            switch (alertType) {
                case 2:
                    dialogIcon = R.drawable.failure_close_icon_circle;
                    break;
                case 1:
                    dialogIcon = R.drawable.success_tick_mark_circle;
                    break;
                case 3:
                    dialogIcon = R.drawable.warning_exclamation_mark;
                    break;
                default:
                    dialogIcon = R.drawable.information_i;
                    break;
            }
            alertDialog.setIcon(dialogIcon);
        }

        // The listener takes no action; tapping OK only closes the dialog.
        alertDialog.setButton("OK", new DialogButtonListener(this));

        alertDialog.show();
    }
}
