/*
 * When a customer suggestion is picked on the factory-order screen, the field is cut back to the
 * bare code, the name, ship id and sales channel are filled from the local customer table, and the
 * ship id field gets a fresh suggestion list of that customer's ship ids with a handler that trims
 * each pick to its id.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.database.CustomerCodeTable;
import app.database.ShipIdDao;
import app.db.model.Customer;
import app.db.model.ShipId;

class CustomerSelectedListener implements AdapterView.OnItemClickListener {
    final FactoryOrderFragment fragment;

    CustomerSelectedListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String customer = this.fragment.custCodeInput.getText().toString();
        // "C001 - Acme" becomes "C001": the hyphen is at index 5 and the space before it is
        // dropped too; a hyphen must be present.
        String cust = customer.substring(0, customer.indexOf("-") - 1);
        this.fragment.custCodeInput.setText(cust);
        CustomerCodeTable custObj = new CustomerCodeTable();
        Customer selectedCustomer = custObj.findByCustNo(cust);
        this.fragment.custNameText.setText(selectedCustomer.getName());
        this.fragment.shipIdInput.setText(selectedCustomer.getType());
        this.fragment.salesChannelText.setText(selectedCustomer.getUnit());
        List<HashMap<String, String>> fillMaps = new ArrayList<>();
        List<String> from = new ArrayList<>();
        ShipIdDao table = new ShipIdDao();
        // Reads the field again after the setText above, so the lookup uses the trimmed code
        // rather than the full label.
        for (ShipId shipId : table.getByCustNo(this.fragment.custCodeInput.getText().toString())) {
            fillMaps.add(this.fragment.buildCustomerParams(shipId.getShipId(), shipId.getAddress()));
            // Labels use the same "id - address" form that CustomerNameItemClickListener later
            // cuts at the hyphen.
            from.add(shipId.getShipId() + " - " + shipId.getAddress());
        }
        new AutoCompleteSetup(from, this.fragment.shipIdInput, this.fragment.getContext());
        this.fragment.shipIdInput.setOnItemClickListener(new CustomerNameItemClickListener(this));
    }
}
