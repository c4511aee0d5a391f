package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class AuthorizeClickListener2 implements View.OnClickListener {
    final DcrFragment fragment;

    AuthorizeClickListener2(DcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // An invalid form stops here; validateForm has already set the field error and focus.
        if (!fragment.validateForm()) {
            return;
        }
        // Submission happens only after the user confirms in this dialog, through
        // ConfirmOkListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.k());
        builder.b("Confirm");
        builder.a("Confirm to Authorize DCR ?");
        builder.a(false);
        builder.b("Yes", new ConfirmOkListener(this));
        builder.a("No", new CancelDialogListener5(this));
        builder.a().show();
    }
}
