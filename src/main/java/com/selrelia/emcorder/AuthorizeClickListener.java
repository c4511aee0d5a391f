/*
 * Handles the factory-order authorize button: once the fragment's form validates, a Yes/No dialog
 * that cannot be dismissed by back or outside taps asks for confirmation, with Yes going to
 * ConfirmYesListener2 and No to CancelDialogListener4.
 */
package com.selrelia.emcorder;

import android.view.View;

class AuthorizeClickListener implements View.OnClickListener {
    final FactoryOrderFragment fragment;

    AuthorizeClickListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.validateForm()) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.fragment.getContext());
            builder.setTitle("EMC");
            builder.setMessage("Confirm to Authorize Factory Order ?");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ConfirmYesListener2(this));
            builder.setNegativeButton("No", new CancelDialogListener4(this));
            builder.create().show();
        }
        // Runs whether or not the form was valid, and because show() returns at once, the shared
        // pending-order fields are already blank by the time the user answers.
        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
