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
            AlertDialog.Builder builder1 = new AlertDialog.Builder(screen.k());
            builder1.b("Confirm");
            builder1.a("Confirm to Authorize ST Order ?");
            builder1.a(false);
            builder1.b("Yes",
                    new ConfirmYesListener(this));
            builder1.a("No",
                    new CancelDialogListener(this));

            AlertDialog alert11 = builder1.a();
            alert11.show();
        }

        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
