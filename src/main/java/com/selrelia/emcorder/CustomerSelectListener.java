/*
 * When a customer suggestion is picked, cuts the field back to the customer code and fills the
 * name, ship and channel fields from the stored customer. It then loads that customer's ship IDs
 * as "ID - address" suggestions for the ship field, where TrimSuffixClickListener cuts picks back
 * to the ID.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.CustomerCodeTable;
import app.database.ShipIdDao;
import app.db.model.Customer;
import app.db.model.ShipId;

import java.util.ArrayList;
import java.util.List;

class CustomerSelectListener implements AdapterView.OnItemClickListener {
    final DepotOrderFragment owner;

    CustomerSelectListener(DepotOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String value = owner.customerCodeField.getText().toString();
        // Keeps the text before the " - " separator. For "C100 - Name", indexOf("-") is 5 and
        // substring(0, 4) gives "C100", so exactly one space before the dash is expected. Text
        // with no dash gives an end index of -2, and substring throws.
        value = value.substring(0, value.indexOf("-") - 1);
        owner.customerCodeField.setText(value);

        CustomerCodeTable customerDao = new CustomerCodeTable();
        Customer customer = customerDao.findByCustNo(value);

        owner.customerNameField.setText(customer.getName());
        owner.shipIdField.setText(customer.getType());
        owner.salesChannelField.setText(customer.getUnit());

        ArrayList<String> labels = new ArrayList<String>();

        ShipIdDao shipDao = new ShipIdDao();

        List<ShipId> shipIds = shipDao.getByCustNo(owner.customerCodeField.getText().toString());

        for (ShipId id : shipIds) {
            // Labels use the same " - " layout so that TrimSuffixClickListener can cut them back
            // to the ship ID.
            labels.add(id.getShipId() + " - " + id.getAddress());
        }

        new AutoCompleteSetup(labels, owner.shipIdField, owner.getContext());
        owner.shipIdField.setOnItemClickListener(new TrimSuffixClickListener(CustomerSelectListener.this));
    }
}
