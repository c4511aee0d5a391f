/*
 * After a ship id suggestion is picked, the field holds the full "id - address" label, and this
 * cuts it back to the id alone.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class CustomerNameItemClickListener implements AdapterView.OnItemClickListener {
    final CustomerSelectedListener listener;

    CustomerNameItemClickListener(CustomerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String customer = this.listener.fragment.shipIdInput.getText().toString();
        // Keeps the text before the first hyphen minus one more character, the space: "S01 - Main
        // Road" has its hyphen at index 4, so substring(0, 3) gives "S01"; the text must contain a
        // hyphen.
        String cust = customer.substring(0, customer.indexOf("-") - 1);
        this.listener.fragment.shipIdInput.setText(cust);
    }
}
