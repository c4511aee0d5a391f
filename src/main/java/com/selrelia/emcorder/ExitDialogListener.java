/*
 * Dialog button handler that ends the whole process with System.exit(0), rather than only closing
 * the dialog.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
