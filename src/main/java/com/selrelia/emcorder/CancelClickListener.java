package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SubmitClickListener parentFragment;

    CancelClickListener(SubmitClickListener fragment) {
        parentFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
