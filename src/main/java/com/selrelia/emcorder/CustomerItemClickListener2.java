package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.CustomerCodeTable;
import app.db.model.Customer;

class CustomerItemClickListener2 implements AdapterView.OnItemClickListener {
    final AdhocOrderFragment fragment;

    CustomerItemClickListener2(AdhocOrderFragment customerAutoCompleteListener) {
        fragment = customerAutoCompleteListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {

        // the suggestion reads "code - name"; keep only the code part
        String testValue = fragment.customerCodeInput.getText().toString();
        int sIndex = 0;
        int eIndex = testValue.indexOf("-") - 1;

        String desiredValue = testValue.substring(sIndex, eIndex);
        fragment.customerCodeInput.setText(desiredValue);
        CustomerCodeTable ct = new CustomerCodeTable();
        Customer c = ct.findByCustNo(desiredValue);
        fragment.customerCodeInput.setText(c.getCode());

    }
}
