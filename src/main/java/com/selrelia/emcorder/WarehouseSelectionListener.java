/*
 * Reloads the warehouse and carrier code spinners whenever the selected depot changes on the stock
 * transfer screen. When MainActivity marks a pending STO order, it also selects that order's saved
 * warehouse and carrier code.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.OrderTranDao;
import app.db.model.LookupItem;

class WarehouseSelectionListener implements AdapterView.OnItemSelectedListener {

    final StockTransferOrderFragment screen;

    WarehouseSelectionListener(StockTransferOrderFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LookupItem item;
        item = (LookupItem) screen.depotSpinner.getSelectedItem();
        // Both lookups below are keyed by this depot code, so the warehouse and carrier lists
        // always follow the same depot.
        String depotCode = item.getCode();

        DropdownSpinnerLoader warehouseLoader = new DropdownSpinnerLoader("warehouse", depotCode, screen.warehouseSpinner, screen.getActivity());
        DropdownSpinnerLoader carrierLoader = new DropdownSpinnerLoader("carrier", depotCode, screen.carCodeSpinner, screen.getActivity());
        // This restore step runs only while a pending STO order is marked. The authorize click
        // listeners clear the markers.
        if ((MainActivity.pendingOrderType == "STO") && (MainActivity.pendingOrderData != "")) {
            // The pending transaction is fetched twice, once for the warehouse and once for the
            // carrier code.
            warehouseLoader.selectSpinnerItem(screen.warehouseSpinner, new OrderTranDao().findById(MainActivity.pendingOrderData).getWareHouse());
            carrierLoader.selectSpinnerItem(screen.carCodeSpinner, new OrderTranDao().findById(MainActivity.pendingOrderData).getCarrierCode());
        }
    }
}
