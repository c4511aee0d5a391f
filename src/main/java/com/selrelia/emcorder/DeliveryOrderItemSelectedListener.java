package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.DepOrderTranTable;
import app.db.model.LookupItem;

/**
 * On each depot selection, reloads the supply point, warehouse, carrier and service item lists for
 * that depot code.
 */
class DeliveryOrderItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final DepotOrderFragment fragment;

    DeliveryOrderItemSelectedListener(DepotOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Reads the fragment's depot spinner rather than using pos.
        String depositeCode = ((LookupItem) fragment.depotSpinner.getSelectedItem()).getCode();
        DropdownSpinnerLoader supplyPointSpinnerObj = new DropdownSpinnerLoader("supplypoint", depositeCode, fragment.supplyPointSpinner, fragment.d());
        DropdownSpinnerLoader warehouseSpinnerObj = new DropdownSpinnerLoader("warehouse", depositeCode, fragment.warehouseSpinner, fragment.d());
        DropdownSpinnerLoader carrierSpinnerObj = new DropdownSpinnerLoader("carrier", depositeCode, fragment.carCodeSpinner, fragment.d());
        DropdownSpinnerLoader serviceItemSpinnerObj = new DropdownSpinnerLoader("serviceitem", depositeCode, fragment.serviceItemSpinner, fragment.d());

        // For a pending "DO" order, selects its saved values. Each selection looks up the same
        // record again by id.
        if(MainActivity.pendingOrderType == "DO" && MainActivity.pendingOrderData != "") {
            supplyPointSpinnerObj.selectSpinnerItem(fragment.supplyPointSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getSupplyPoint());
            warehouseSpinnerObj.selectSpinnerItem(fragment.warehouseSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getWarehouseCode());
            carrierSpinnerObj.selectSpinnerItem(fragment.carCodeSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getCarrierCode());
            serviceItemSpinnerObj.selectSpinnerItem(fragment.serviceItemSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getServiceItem());
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
