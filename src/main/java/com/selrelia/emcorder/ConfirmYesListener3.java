/*
 * Confirms the customer query: the dialog's Yes button reaches the fragment through the owning
 * SubmitClickListener and runs submitQuery, which saves the query.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class ConfirmYesListener3 implements DialogInterface.OnClickListener {

    final SubmitClickListener submitListener;

    ConfirmYesListener3(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.submitListener.fragment.submitQuery();
    }
}
