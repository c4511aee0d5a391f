/*
 * On a selection, reloads the variant spinner with the variants for the item code currently
 * selected in the item code spinner, then may preselect one. If a pending depot order is set in
 * MainActivity, the stored record's district is chosen. Otherwise, when orderRequestFlag is 1, the
 * fragment's saved variant is chosen.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.DepOrderTranTable;
import app.db.model.LookupItem;
import app.db.model.Transporter;

class VariantSelectListener implements AdapterView.OnItemSelectedListener {
    final DepotOrderFragment owner;

    VariantSelectListener(DepotOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        LookupItem itemCode = (LookupItem) owner.itemCodeSpinner.getSelectedItem();

        DropdownSpinnerLoader spinnerLoader = new DropdownSpinnerLoader("variant", itemCode.getCode(), owner.variantSpinner, owner.getActivity());
        if (MainActivity.pendingOrderType == "DO" && MainActivity.pendingOrderData != "") {
            DepOrderTranTable dao = new DepOrderTranTable();
            final Transporter item = dao.findById(MainActivity.pendingOrderData);

            spinnerLoader.selectSpinnerItem(owner.variantSpinner, item.getDistrict());
        } else if (owner.orderRequestFlag == 1) {
            spinnerLoader.selectSpinnerItem(owner.variantSpinner, owner.variant);
            // Clearing the flag and the saved variant makes this preselection happen only once, so
            // later selections leave the variant spinner as loaded.
            owner.orderRequestFlag = 0;
            owner.variant = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
