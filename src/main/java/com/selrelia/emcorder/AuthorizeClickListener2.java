/*
 * Handles the DCR submit button. It runs the fragment's form check and, only if that passes, shows
 * a Yes/No dialog that cannot be cancelled. Yes calls submitDcr through ConfirmOkListener, and No
 * closes the dialog.
 */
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
        if (!fragment.validateForm()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("Confirm");
        builder.setMessage("Confirm to Authorize DCR ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new ConfirmOkListener(this));
        builder.setNegativeButton("No", new CancelDialogListener5(this));
        builder.create().show();
    }
}
