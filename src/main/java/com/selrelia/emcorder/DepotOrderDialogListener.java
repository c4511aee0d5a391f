package com.selrelia.emcorder;

import android.content.DialogInterface;
import android.support.design.widget.NavigationView;

import com.selrelia.R;

import app.db.model.HistoryItem;

/**
 * Dialog click handler of HistoryDataList.
 * Stores the order type "DO" and the order ID, navigates to the Depot Order
 * nav item, and marks it as checked in the navigation drawer.
 */
class DepotOrderDialogListener implements DialogInterface.OnClickListener {
    /**
     * These static fields of MainActivity are set before navigating.
     */
    final HistoryDataList historyList;
    final HistoryItem order;

    DepotOrderDialogListener(HistoryDataList historyList, HistoryItem order) {
        this.historyList = historyList;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.pendingOrderType = "DO";
        // The ID is stored as text, so 57 becomes "57".
        MainActivity.pendingOrderData = Integer.toString(order.getId());
        ((MainActivity) historyList.getActivity()).navigateTo(R.id.nav_depotorder_new);
        historyList.navigationView = (NavigationView) historyList.getActivity().findViewById(R.id.nav_view);
        // Drawer menu index 3 must stay the Depot Order entry, or the wrong item gets checked.
        historyList.navigationView.getMenu().getItem(3).setChecked(true);
    }
}
