/*
 * Guards the adhoc authorize button. When the owning fragment's inputs pass validation, it shows a
 * Yes/No confirm dialog. Yes reaches saveAdhocOrder through AdhocConfirmListener, and No only
 * closes the dialog.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class AdhocAuthorizeClickListener implements View.OnClickListener {
    final AdhocOrderFragment owner;

    AdhocAuthorizeClickListener(AdhocOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.validateAdhocInputs()) {
            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(owner.getContext());
            confirmDialogBuilder.setTitle("Confirm");
            confirmDialogBuilder.setMessage("Confirm to Authorize Adhoc ?");
            // Back and outside taps are ignored, so only Yes or No can close the dialog.
            confirmDialogBuilder.setCancelable(false);
            confirmDialogBuilder.setPositiveButton("Yes", new AdhocConfirmListener(this));
            confirmDialogBuilder.setNegativeButton("No", new AdhocCancelListener(this));

            AlertDialog alertDialog = confirmDialogBuilder.create();
            alertDialog.show();
        }
    }
}
