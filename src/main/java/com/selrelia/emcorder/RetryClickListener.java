/*
 * Dialog button handler that reaches its target through the owner of the CancelOrderClickListener
 * it was built with, ignoring which button index was pressed.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener listener;

    RetryClickListener(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Sends the cancel request through the listener's owner.
        listener.owner.cancelOrderRequest();
    }
}
