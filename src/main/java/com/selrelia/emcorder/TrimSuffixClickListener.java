/*
 * When a ship ID suggestion is picked, cuts the "ID - address" label back to the ID. For "S7 -
 * Road", indexOf("-") is 3 and substring(0, 2) gives "S7". The fragment is reached through the
 * CustomerSelectListener that installed this handler.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class TrimSuffixClickListener implements AdapterView.OnItemClickListener {
    final CustomerSelectListener listener;

    TrimSuffixClickListener(CustomerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String value = listener.owner.shipIdField.getText().toString();
        value = value.substring(0, value.indexOf("-") - 1);
        listener.owner.shipIdField.setText(value);
    }
}
