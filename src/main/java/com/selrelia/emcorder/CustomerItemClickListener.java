/*
 * When a customer is picked from a depot-order list, the picked Customer's type value is copied
 * into the ship id field and the PO number is cleared, so a number typed for the previous customer
 * is not carried over.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.db.model.Customer;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final DepotOrderFragment2 fragment;

    CustomerItemClickListener(DepotOrderFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Customer selectedCustomer = (Customer) parent.getItemAtPosition(position);
        this.fragment.shipIdInput.setText(selectedCustomer.getType());
        this.fragment.poNumberInput.setText("");
    }
}
