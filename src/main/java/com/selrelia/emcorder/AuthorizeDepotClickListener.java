/*
 * Handles the authorize button on the depot order screen. When DepotOrderFragment.validateInput
 * passes, it shows a non-cancelable Yes/No dialog: Yes calls submitOrder through
 * ConfirmDepotListener, and No only closes the dialog. The pending order markers in MainActivity
 * are cleared on every click.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class AuthorizeDepotClickListener implements View.OnClickListener {

    final DepotOrderFragment screen;

    AuthorizeDepotClickListener(DepotOrderFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.validateInput()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(screen.getContext());
            builder1.setTitle("Confirm");
            builder1.setMessage("Confirm to Authorize Depot Order ?");
            builder1.setCancelable(false);
            builder1.setPositiveButton("Yes", new ConfirmDepotListener(this));
            builder1.setNegativeButton("No", new CancelDepotDialogListener(this));

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
        // The dialog does not block, so these markers are cleared before the user answers, and
        // also when validation fails.
        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
