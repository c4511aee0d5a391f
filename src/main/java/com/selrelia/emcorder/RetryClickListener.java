package com.selrelia.emcorder;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

    final CancelOrderClickListener listener;

    RetryClickListener(CancelOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Runs retryFailedOrders on the listener's owner again.
        listener.owner.retryFailedOrders();
    }
}
