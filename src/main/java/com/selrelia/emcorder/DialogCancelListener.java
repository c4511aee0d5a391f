/*
 * Cancel button of the ShortCloseClickListener dialog; it only cancels the dialog, so the order is
 * not short closed.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final ShortCloseClickListener owner;

    DialogCancelListener(ShortCloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
