/*
 * Handles the "Yes" button of the DCR authorize dialog by calling submitDcr on the fragment held
 * by the authorize listener.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmOkListener implements DialogInterface.OnClickListener {
    final AuthorizeClickListener2 authorizeListener;

    ConfirmOkListener(AuthorizeClickListener2 listener) {
        authorizeListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        authorizeListener.fragment.submitDcr();
    }
}
