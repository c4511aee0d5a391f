package com.selrelia.emcorder;

import android.content.DialogInterface;

/**
 * Confirm button of the ShortCloseClickListener dialog; it sends the short close of the order.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final ShortCloseClickListener owner;

    DialogOkListener(ShortCloseClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.fragment.shortCloseDepotOrder();
    }
}
