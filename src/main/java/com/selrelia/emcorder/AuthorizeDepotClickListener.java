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
            AlertDialog.Builder builder1 = new AlertDialog.Builder(screen.k());
            builder1.b("Confirm");
            builder1.a("Confirm to Authorize Depot Order ?");
            builder1.a(false);
            builder1.b("Yes", new ConfirmDepotListener(this));
            builder1.a("No", new CancelDepotDialogListener(this));

            AlertDialog alert11 = builder1.a();
            alert11.show();
        }
        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
