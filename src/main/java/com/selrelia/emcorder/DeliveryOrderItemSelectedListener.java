/*
 * When a depot is picked in the depot order form, this listener creates a list loader for each of
 * four dependent spinners (supply point, warehouse, carrier, service item), keyed by the chosen
 * depot's code. When the pending order type is "DO" and its data is non-empty, it also selects the
 * values stored on that pending order.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.DepOrderTranTable;
import app.db.model.LookupItem;

class DeliveryOrderItemSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    final DepotOrderFragment fragment;

    DeliveryOrderItemSelectedListener(DepotOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The code is read from the fragment's depot spinner rather than from the parent argument,
        // and its selection must be a LookupItem or the cast throws.
        String depotCode = ((LookupItem) fragment.depotSpinner.getSelectedItem()).getCode();
        DropdownSpinnerLoader supplyPointSpinnerObj = new DropdownSpinnerLoader("supplypoint", depotCode, fragment.supplyPointSpinner, fragment.getActivity());
        DropdownSpinnerLoader warehouseSpinnerObj = new DropdownSpinnerLoader("warehouse", depotCode, fragment.warehouseSpinner, fragment.getActivity());
        DropdownSpinnerLoader carrierSpinnerObj = new DropdownSpinnerLoader("carrier", depotCode, fragment.carCodeSpinner, fragment.getActivity());
        DropdownSpinnerLoader serviceItemSpinnerObj = new DropdownSpinnerLoader("serviceitem", depotCode, fragment.serviceItemSpinner, fragment.getActivity());

        // Both conditions are tested with reference comparison against the shared static
        // pending-order fields of MainActivity.
        if(MainActivity.pendingOrderType == "DO" && MainActivity.pendingOrderData != "") {
            // The pending record is fetched by id once per spinner; its designation, GST number,
            // website and contact-person fields supply the values selected in the supply point,
            // warehouse, carrier and service item spinners.
            supplyPointSpinnerObj.selectSpinnerItem(fragment.supplyPointSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getDesignation());
            warehouseSpinnerObj.selectSpinnerItem(fragment.warehouseSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getGstNo());
            carrierSpinnerObj.selectSpinnerItem(fragment.carCodeSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getWebsite());
            serviceItemSpinnerObj.selectSpinnerItem(fragment.serviceItemSpinner, new DepOrderTranTable().findById(MainActivity.pendingOrderData).getContactPerson());
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
