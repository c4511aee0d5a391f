/*
 * Click handler for the cancel-order screen that asks the user to confirm before anything happens,
 * handing each dialog button a listener built around this object.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {

    final OrderRequestCancelFragment owner;

    CancelOrderClickListener(final OrderRequestCancelFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Nothing is shown when the owning fragment rejects its order request id; the dialog
        // appears only after that check passes.
        if (owner.validateOrderRequestId() == true) {
            AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(owner.getContext());
            cancelDialogBuilder.setTitle("Confirm");
            cancelDialogBuilder.setMessage("Confirm to Cancel Order Request ?");
            // With cancelable off, a back press or an outside tap cannot dismiss the dialog, so
            // the user must choose Yes or No.
            cancelDialogBuilder.setCancelable(false);
            cancelDialogBuilder.setPositiveButton("Yes", new RetryClickListener(this));
            cancelDialogBuilder.setNegativeButton("No", new CancelDialogListener3(this));

            cancelDialogBuilder.create().show();
        }
    }
}
