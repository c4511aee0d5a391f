package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Checks the adhoc inputs first; nothing is shown when the check fails. Otherwise asks for
 * confirmation: Yes saves the order, No only closes.
 */
class AdhocAuthorizeClickListener implements View.OnClickListener {
    final AdhocOrderFragment owner;

    AdhocAuthorizeClickListener(AdhocOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.validateAdhocInputs()) {
            AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(owner.k());
            confirmDialogBuilder.b("Confirm");
            confirmDialogBuilder.a("Confirm to Authorize Adhoc ?");
            confirmDialogBuilder.a(false);
            confirmDialogBuilder.b("Yes", new AdhocConfirmListener(this));
            confirmDialogBuilder.a("No", new AdhocCancelListener(this));

            AlertDialog alertDialog = confirmDialogBuilder.a();
            alertDialog.show();
        }
    }
}
