/*
 * Dialog button handler for a history entry. It switches MainActivity to the stock transfer order
 * screen, records the entry's id as a pending STO order in MainActivity's static fields, and marks
 * the drawer menu item at index 4 as checked.
 */
package com.selrelia.emcorder;

import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.MenuItem;

import com.selrelia.R;

class StockTransferNavListener implements DialogInterface.OnClickListener {
    final HistoryDataList historyList;
    final app.db.model.HistoryItem selectedOrder;

    StockTransferNavListener(HistoryDataList historyList, app.db.model.HistoryItem selectedOrder) {
        this.historyList = historyList;
        this.selectedOrder = selectedOrder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((MainActivity) historyList.getActivity())
                .navigateTo(R.id.nav_stocktransferorder);

        MainActivity.pendingOrderType = "STO";
        // The id is stored as its decimal string, for example 57 becomes "57".
        MainActivity.pendingOrderData = java.lang.Integer.toString(selectedOrder.getId());

        historyList.navigationView = (NavigationView) historyList.getActivity()
                .findViewById(R.id.nav_view);
        Menu menu = historyList.navigationView.getMenu();
        // The index is zero-based, so this checks the fifth menu item.
        MenuItem item = menu.getItem(4);
        item.setChecked(true);

    }
}
