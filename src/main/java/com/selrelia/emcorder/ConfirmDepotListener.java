/*
 * Submits the depot order when Yes is pressed, reaching the fragment through the owning click
 * listener's screen field.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmDepotListener implements DialogInterface.OnClickListener {

    final AuthorizeDepotClickListener owner;

    ConfirmDepotListener(AuthorizeDepotClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        owner.screen.submitOrder();
    }
}
