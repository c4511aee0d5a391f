/*
 * Closes the stock transfer authorization dialog when No is pressed, without saving the order.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final AuthorizeStClickListener owner;

    CancelDialogListener(AuthorizeStClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
