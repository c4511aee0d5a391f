/*
 * Checks that the depot order fragment's order number field is filled. If it is, it asks the user
 * to confirm short-closing the order, and DialogOkListener or DialogCancelListener handles the
 * answer.
 */
package com.selrelia.emcorder;

import android.text.TextUtils;
import android.view.View;

class ShortCloseClickListener implements View.OnClickListener {
    final DepotOrderFragment fragment;

    ShortCloseClickListener(DepotOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // Clears an error left from an earlier click so a now-valid entry shows none.
        fragment.orderNoField.setError(null);

        // Only an empty field fails here; a value of spaces counts as filled.
        if (TextUtils.isEmpty(fragment.orderNoField.getText().toString())) {
            fragment.orderNoField.setError("Order No is required.");
            fragment.orderNoField.requestFocus();
        } else {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                    fragment.getContext());
            builder.setTitle("Confirm");
            builder.setMessage("Confirm to ShortClose Depot Order ?");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogOkListener(this));
            builder.setNegativeButton("No", new DialogCancelListener(this));
            android.support.v7.app.AlertDialog alert = builder.create();
            alert.show();
        }

    }
}
