/*
 * Dialog button handler that cancels its dialog whichever button was pressed, ignoring the button
 * index.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
    final CancelOrderClickListener listener;
    CancelDialogListener3(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
