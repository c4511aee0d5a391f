/*
 * Saves the stock transfer order when Yes is pressed, reaching the fragment through the owning
 * click listener's screen field.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmYesListener implements DialogInterface.OnClickListener {

    final AuthorizeStClickListener owner;

    ConfirmYesListener(AuthorizeStClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        owner.screen.saveOrder();
    }
}
