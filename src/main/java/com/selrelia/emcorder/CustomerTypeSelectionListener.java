/*
 * Keeps exactly one way of naming the customer on the DcrFragment form: picking "DEALER" enables
 * the code field and clears and disables the name field, and any other type does the reverse. The
 * field that becomes disabled is emptied and focus moves to the one that is enabled.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class CustomerTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    final DcrFragment fragment;

    CustomerTypeSelectionListener(DcrFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("DEALER")) {
            this.fragment.customerCodeField.setEnabled(true);
            this.fragment.customerNameField.setEnabled(false);
            this.fragment.customerNameField.setText("");
            this.fragment.customerCodeField.requestFocus();
        } else {
            this.fragment.customerCodeField.setEnabled(false);
            this.fragment.customerNameField.setEnabled(true);
            this.fragment.customerCodeField.setText("");
            this.fragment.customerNameField.requestFocus();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
