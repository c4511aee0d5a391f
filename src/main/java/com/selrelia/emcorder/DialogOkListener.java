package com.selrelia.emcorder;

import android.content.DialogInterface;

/**
 * Confirm button of the ShortCloseClickListener dialog; it runs the owning fragment's submit.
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
