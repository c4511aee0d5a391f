package com.selrelia.emcorder;

import android.view.View;

class AuthorizeClickListener implements View.OnClickListener {
    final FactoryOrderFragment fragment;

    AuthorizeClickListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The confirm dialog is shown only when the form is valid. Saving happens only on "Yes".
        if (this.fragment.validateForm()) {
            android.support.v7.app.n.a_2 builder = new android.support.v7.app.n.a_2(this.fragment.k());
            builder.b("EMC");
            builder.a("Confirm to Authorize Factory Order ?");
            builder.a(false);
            builder.b("Yes", new ConfirmYesListener2(this));
            builder.a("No", new CancelDialogListener4(this));
            builder.a().show();
        }
        // The pending order is cleared whether or not validation passed. This runs right after the
        // dialog is shown, before the user answers.
        MainActivity.pendingOrderType = "";
        MainActivity.pendingOrderData = "";
    }
}
