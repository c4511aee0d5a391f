/*
 * Dialog button listener that cancels the dialog on click, which also runs any cancel listener set
 * on that dialog.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;

class CancelClickListener2 implements DialogInterface.OnClickListener {
    final HistoryDataList historyList;

    CancelClickListener2(HistoryDataList historyList) {
        this.historyList = historyList;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
