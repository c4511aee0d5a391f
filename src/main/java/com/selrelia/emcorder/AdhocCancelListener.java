/*
 * Handles the No button of the adhoc confirm dialog by cancelling that dialog, which leaves the
 * order unsaved.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class AdhocCancelListener implements DialogInterface.OnClickListener {
    final AdhocAuthorizeClickListener owner;

    AdhocCancelListener(AdhocAuthorizeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
