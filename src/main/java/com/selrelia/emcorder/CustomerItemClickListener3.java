/*
 * Handles a pick from the customer-code suggestions by cutting the chosen "code - name" text down
 * to the code, then filling the code and name fields from the customer record found for that code.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.db.model.Customer;
import app.database.CustomerCodeTable;

class CustomerItemClickListener3 implements AdapterView.OnItemClickListener {

    final CustomerQueryFragment fragment;

    CustomerItemClickListener3(CustomerQueryFragment customerQueryFragment) {
        this.fragment = customerQueryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The suggestion reads "code - name"; keep only the code part
        String code = this.fragment.custCodeField.getText().toString();
        // Cuts one character before the first dash to drop the space: "C001 - Acme" has its dash
        // at index 5, so substring(0, 4) gives "C001".
        code = code.substring(0, code.indexOf("-") - 1);
        this.fragment.custCodeField.setText(code);
        Customer customer = new CustomerCodeTable().findByCustNo(code);
        // Replaces the trimmed text with the code stored on the record, so this later setText
        // decides what the field finally shows.
        this.fragment.custCodeField.setText(customer.getCode());
        this.fragment.custNameField.setText(customer.getName());
    }
}
