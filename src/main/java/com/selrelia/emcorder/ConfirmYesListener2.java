package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmYesListener2 implements DialogInterface.OnClickListener {
    final AuthorizeClickListener fragment;

    ConfirmYesListener2(AuthorizeClickListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "Yes" saves the factory order through the fragment that owns the Authorize button.
        this.fragment.fragment.saveOrder();
    }
}
