/*
 * Switches the customer query form between code entry and name entry whenever its type spinner
 * reports a selection. The selected item's text decides the outcome. "DEALER" in any letter case
 * opens the code field, and any other type opens the name field. The other field is then locked
 * and emptied, and focus moves to the open field.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class CustomerQueryTypeListener implements AdapterView.OnItemSelectedListener {
    final CustomerQueryFragment orderForm;

    CustomerQueryTypeListener(CustomerQueryFragment orderForm) {
        this.orderForm = orderForm;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (orderForm.custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("DEALER")) {
            orderForm.custCodeField.setEnabled(true);
            orderForm.custNameField.setEnabled(false);
            orderForm.custNameField.setText("");
            orderForm.custCodeField.requestFocus();
        } else {
            orderForm.custCodeField.setEnabled(false);
            orderForm.custNameField.setEnabled(true);
            orderForm.custCodeField.setText("");
            orderForm.custNameField.requestFocus();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
