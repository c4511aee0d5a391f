/*
 * No-button handler for the authorize prompt; it only cancels the dialog, so nothing is saved and
 * the form stays as it was.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
    final AuthorizeClickListener listener;

    CancelDialogListener4(AuthorizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
