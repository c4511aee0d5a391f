/*
 * Handles Yes on the depot confirm dialog by calling submitDepotOrder on the fragment reached
 * through the click listener's owner.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CreateOrderConfirmListener implements DialogInterface.OnClickListener {
    final CreateOrderClickListener owner;

    CreateOrderConfirmListener(CreateOrderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.submitDepotOrder();
    }
}
