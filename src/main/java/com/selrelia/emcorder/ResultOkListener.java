/*
 * Handles Ok on the result dialog. An AlertDialog button click already closes the dialog, so no
 * further action is needed.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ResultOkListener implements DialogInterface.OnClickListener {
    final ResultDialogCallback owner;

    ResultOkListener(ResultDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing required if Ok button is clicked
    }
}
