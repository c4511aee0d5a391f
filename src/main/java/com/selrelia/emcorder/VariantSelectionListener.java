/*
 * Reloads the variant spinner whenever the selected item code changes on the stock transfer
 * screen. When MainActivity marks a pending STO order, it also selects that order's saved variant.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.OrderTranDao;
import app.db.model.LookupItem;

class VariantSelectionListener implements AdapterView.OnItemSelectedListener {

    final StockTransferOrderFragment screen;

    VariantSelectionListener(StockTransferOrderFragment screen) {
        this.screen = screen;
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LookupItem item;
        // The code is read from itemCodeSpinner itself, not from the parent or position arguments.
        item = (LookupItem) screen.itemCodeSpinner.getSelectedItem();
        String itemCode = item.getCode();

        DropdownSpinnerLoader variantLoader = new DropdownSpinnerLoader("variant", itemCode, screen.variantSpinner, screen.getActivity());
        // The authorize click listeners clear these markers, so after an authorize click this
        // restore step no longer runs.
        if ((MainActivity.pendingOrderType == "STO") && (MainActivity.pendingOrderData != "")) {
            // The pending transaction is looked up by the id stored in pendingOrderData each time
            // an item is selected.
            variantLoader.selectSpinnerItem(screen.variantSpinner, new OrderTranDao().findById(MainActivity.pendingOrderData).getVariant());
        }
    }
}
