/*
 * Button handler for a SetDefaultClickListener dialog whose onClick is empty, so the click changes
 * no state.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SetDefaultClickListener owner;

    NoOpDialogListener(SetDefaultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
