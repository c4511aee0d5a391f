/*
 * Dialog button listener that cancels the dialog on any click, whatever button index it receives.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener {
        final MainActivity activity;

        CancelDialogListener2(MainActivity activity) {
        this.activity = activity;
        }

public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        }
        }
