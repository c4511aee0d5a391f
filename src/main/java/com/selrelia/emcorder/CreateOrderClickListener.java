/*
 * Guards the depot create-order button. Only when validateDepotOrder passes does it show a Yes/No
 * confirm dialog: Yes submits the order through CreateOrderConfirmListener, and No only cancels.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CreateOrderClickListener implements View.OnClickListener {
    final DepotOrderFragment2 owner;

    CreateOrderClickListener(final DepotOrderFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.validateDepotOrder()) {
            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(owner.getContext());
            confirmDialogBuilder.setTitle("Confirm");
            confirmDialogBuilder.setMessage("Are you sure to create and authorize order ?");
            // Back and outside taps are ignored, so the user has to choose Yes or No.
            confirmDialogBuilder.setCancelable(false);
            confirmDialogBuilder.setPositiveButton("Yes", new CreateOrderConfirmListener(this));
            confirmDialogBuilder.setNegativeButton("No", new CreateOrderCancelListener(this));
            confirmDialogBuilder.create().show();
        }
    }
}
