/*
 * Dialog button handler that closes its dialog by cancelling it, which also fires any cancel
 * listener set on that dialog.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SubmitClickListener listener;

    CancelClickListener(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
