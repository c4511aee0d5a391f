package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.db.model.Customer;
import app.database.CustomerCodeTable;

/**
 * Handles customer code selection from autocomplete dropdown.
 * Parses the selected code, looks up the full customer record,
 * and populates both code and name fields.
 */
class CustomerCodeItemClickListener implements AdapterView.OnItemClickListener {
    final DcrFragment fragment;

    CustomerCodeItemClickListener(DcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Text such as "C100 - Shop" gives "C100": cut before the first hyphen and drop one more
        // character, the space. A code containing a hyphen is cut at that hyphen. Text with no
        // hyphen makes the end index -2, and substring throws.
        String selectedText = fragment.customerCodeField.getText().toString();
        // Entries look like "code - name"; keep the code part only
        String customerNo = selectedText.substring(0, selectedText.indexOf("-") - 1);
        fragment.customerCodeField.setText(customerNo);
        CustomerCodeTable customerTable = new CustomerCodeTable();
        // The stored code then replaces the parsed one, and the name comes from the same record.
        Customer customer = customerTable.findByCustNo(customerNo);
        fragment.customerCodeField.setText(customer.getCode());
        fragment.customerNameField.setText(customer.getName());
    }
}
