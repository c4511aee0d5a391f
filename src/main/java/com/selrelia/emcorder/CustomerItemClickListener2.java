/*
 * Turns a picked customer suggestion back into the bare customer code in AdhocOrderFragment's
 * customer field.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.CustomerCodeTable;
import app.db.model.Customer;

class CustomerItemClickListener2 implements AdapterView.OnItemClickListener {
    final AdhocOrderFragment fragment;

    CustomerItemClickListener2(AdhocOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {

        // the suggestion reads "code - name"; keep only the code part
        String selectedText = fragment.customerCodeInput.getText().toString();
        int sIndex = 0;
        // Minus one drops the space before the hyphen: in C001 - Acme the hyphen is at index 5, so
        // the end index is 4 and the code reads C001.
        int eIndex = selectedText.indexOf("-") - 1;

        String customerNo = selectedText.substring(sIndex, eIndex);
        fragment.customerCodeInput.setText(customerNo);
        CustomerCodeTable ct = new CustomerCodeTable();
        // The code is looked up in the customer table and the field is set to the stored
        // customer's code.
        Customer c = ct.findByCustNo(customerNo);
        fragment.customerCodeInput.setText(c.getCode());

    }
}
