/*
 * Negative button for a history dialog: cancels the dialog and leaves the history list unchanged.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class HistoryCancelClickListener implements DialogInterface.OnClickListener {
    final HistoryDataList historyList;

    HistoryCancelClickListener(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
