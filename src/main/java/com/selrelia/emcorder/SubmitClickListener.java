/*
 * Handles the customer query form's submit button. A valid form opens a "Confirm" dialog whose Yes
 * button runs ConfirmYesListener3 and whose No button runs CancelClickListener. An invalid form
 * opens no dialog, since validateForm has already shown the error.
 */
package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final CustomerQueryFragment fragment;

    SubmitClickListener(CustomerQueryFragment customerQueryFragment) {
        this.fragment = customerQueryFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.validateForm()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
            builder.setTitle("Confirm");
            builder.setMessage("Confirm to Authorize Query ?");
            // Not cancelable, so pressing Back or touching outside the dialog does not close it
            // and the user must pick Yes or No.
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new ConfirmYesListener3(this));
            builder.setNegativeButton("No", new CancelClickListener(this));
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
    }
}
