package com.selrelia.utils;

import android.content.DialogInterface;

/**
 * The OK button does nothing beyond AlertDialog's own dismissal.
 */
class DialogButtonListener implements DialogInterface.OnClickListener {
    final MessageDialog messageDialog;

    DialogButtonListener(MessageDialog messageDialog) {
        this.messageDialog = messageDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
