/*
 * Handles the authorize button on the stock transfer screen. When validateQuantity passes, it
 * shows a non-cancelable Yes/No dialog: Yes calls saveOrder through ConfirmYesListener, and No
 * closes the dialog. The pending order markers are cleared on every click.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class AuthorizeStClickListener implements View.OnClickListener {

    final StockTransferOrderFragment screen;

    AuthorizeStClickListener(StockTransferOrderFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        if (screen.validateQuantity()) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(screen.getContext());
            builder1.setTitle("Confirm");
            builder1.setMessage("Confirm to Authorize ST Order ?");
            builder1.setCancelable(false);
            builder1.setPositiveButton("Yes",
                    new ConfirmYesListener(this));
            builder1.setNegativeButton("No",
                    new CancelDialogListener(this));

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

        // Runs right after show() returns, and also when validation fails. Selection listeners
        // then stop restoring values from the pending STO order.
        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
