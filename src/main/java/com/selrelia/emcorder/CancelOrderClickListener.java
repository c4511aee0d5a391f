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
        if (owner.validateOrderRequestId() == true) {
            AlertDialog.Builder cancelDialogBuilder = new AlertDialog.Builder(owner.k());
            cancelDialogBuilder.b("Confirm");
            cancelDialogBuilder.a("Confirm to Cancel Order Request ?");
            cancelDialogBuilder.a(false);
            cancelDialogBuilder.b("Yes", new RetryClickListener(this));
            cancelDialogBuilder.a("No", new CancelDialogListener3(this));

            cancelDialogBuilder.a().show();
        }
    }
}
