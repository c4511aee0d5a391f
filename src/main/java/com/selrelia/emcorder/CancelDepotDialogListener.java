/*
 * Closes the depot authorization dialog when No is pressed, without submitting the order.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDepotDialogListener implements DialogInterface.OnClickListener {

    final AuthorizeDepotClickListener owner;

    CancelDepotDialogListener(AuthorizeDepotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
