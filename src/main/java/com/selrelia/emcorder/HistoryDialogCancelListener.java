/*
 * Button handler for a HistoryDataList dialog that only cancels the dialog, leaving the list and
 * its data unchanged.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class HistoryDialogCancelListener implements DialogInterface.OnClickListener {
    final HistoryDataList historyList;

    HistoryDialogCancelListener(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
