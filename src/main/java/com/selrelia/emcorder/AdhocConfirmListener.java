/*
 * Handles Yes on the adhoc confirm dialog by reaching through the click listener to its fragment
 * and calling saveAdhocOrder.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class AdhocConfirmListener implements DialogInterface.OnClickListener {
    final AdhocAuthorizeClickListener owner;

    AdhocConfirmListener(AdhocAuthorizeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.saveAdhocOrder();
    }
}
