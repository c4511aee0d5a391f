/*
 * Yes-button handler for the authorize prompt; it reaches the fragment through the owning
 * AuthorizeClickListener and asks it to save the order.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmYesListener2 implements DialogInterface.OnClickListener {
    final AuthorizeClickListener listener;

    ConfirmYesListener2(AuthorizeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.listener.fragment.saveOrder();
    }
}
