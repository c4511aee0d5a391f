package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelDialogListener4 implements DialogInterface.OnClickListener {
    final AuthorizeClickListener fragment;

    CancelDialogListener4(AuthorizeClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "No" closes the dialog without saving. The button index is ignored.
        dialog.cancel();
    }
}
