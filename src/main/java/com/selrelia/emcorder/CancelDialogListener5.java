/*
 * Handles the "No" button of the DCR authorize dialog. It only cancels the dialog, so nothing is
 * submitted or stored.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener5 implements DialogInterface.OnClickListener {
    final AuthorizeClickListener2 authorizeListener;

    CancelDialogListener5(AuthorizeClickListener2 listener) {
        authorizeListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
