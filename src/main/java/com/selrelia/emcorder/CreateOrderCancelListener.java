/*
 * Handles No on the depot create-order confirm dialog by cancelling the dialog, so
 * submitDepotOrder is not called.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CreateOrderCancelListener implements DialogInterface.OnClickListener {
    final CreateOrderClickListener owner;

    CreateOrderCancelListener(CreateOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
